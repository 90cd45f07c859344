package com.velnotix.internation.bean.mine;

/**
 * The order a guarantee payment or card binding made; the app reads nothing from it.
 */
public class UutgorOrderBean {
}
