/*
 * Has no fields or methods; BackProgressMsg holds a list of it.
 */
package galsabex.showdo.my.bean.order;

public class BackProgressModel {


}
