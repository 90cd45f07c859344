// Stand-in for MPAndroidChart's Highlight: the stand-in chart highlights nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
