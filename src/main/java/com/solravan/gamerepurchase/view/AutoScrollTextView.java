/*
 * Steps a TextView through a list of lines on a main-looper Handler: the Runnable next shows the
 * line at index, moves index on and reposts itself every INTERVAL ms. Detaching cancels the posts;
 * reattaching resumes one interval later, but only after startAutoScroll has set running.
 */
package com.solravan.gamerepurchase.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice board: shows the lines of setTextList in turn, one every few seconds, once
 * startAutoScroll is called; it stops while detached from the window.
 */
public class AutoScrollTextView extends TextView {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> textList = new ArrayList<>();
    private int index;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            // Wrapping here, before use, turns index 3 of 3 lines back to 0 after the last line.
            index = index % textList.size();
            setText(textList.get(index));
            index++;
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(List<String> list) {
        // An empty or null list makes next return without reposting, so scrolling stops until
        // startAutoScroll is called again.
        textList = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        index = 0;
    }

    public void startAutoScroll() {
        running = true;
        // Dropping a pending post first keeps a single chain when start is called twice.
        handler.removeCallbacks(next);
        next.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
