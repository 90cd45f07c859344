// Stand-in for youth banner's Transformer: the page animation names; the stand-in banner swaps pages without one.
package com.youth.banner;

public class Transformer {
    public static final Class<?> Default = Object.class;
}
