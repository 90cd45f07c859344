/*
 * A button that, once start() is called, turns itself off for sixty seconds and shows the seconds
 * left as its text. When the countdown ends it puts back its earlier text and turns itself on
 * again. Calls to start() during a countdown are ignored, and detaching the view stops the timer.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "send code" button: after a code is sent it counts down 60 seconds before it can send again.
 */
public class CountdownButton extends Button {

    private CharSequence text;
    private CountDownTimer timer;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A running countdown keeps its timer, so a second tap's call returns here instead of
        // starting a second timer over the first.
        if (timer != null) {
            return;
        }
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59 400 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
                // Clearing the timer is what lets start() run again.
                timer = null;
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Stops the ticks from setting text on a view that has left its window.
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
