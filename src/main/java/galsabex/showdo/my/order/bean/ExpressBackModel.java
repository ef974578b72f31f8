/*
 * Has no fields or methods; ExpressBackMsg holds a list of it.
 */
package galsabex.showdo.my.order.bean;

public class ExpressBackModel {


}
