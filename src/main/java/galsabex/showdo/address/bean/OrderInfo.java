package galsabex.showdo.address.bean;

public class OrderInfo {


}
