/*
 * Declares an empty public class that holds no state and has no behavior.
 */
package com.velnotix.internation.bean.strategy;

public class DataUtil {
}
