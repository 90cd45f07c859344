// Stand-in for MPAndroidChart 3.0's Easing: the stand-in chart draws without animating.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
