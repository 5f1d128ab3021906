/*
 * Shows pictures in a horizontal RecyclerView with a PagerSnapHelper, so a swipe settles on one
 * page. initBannerImageView copies the URLs, sets an adapter that loads each into a full-size
 * ImageView with Glide, and starts the Runnable advance, which scrolls to the next index every
 * INTERVAL ms. current is shared by advance and the scroll listener; the listener resyncs it to
 * the page the user stopped on, so the timer continues from there.
 */
package com.solravan.gamerepurchase.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: a horizontal RecyclerView of full-width images (Glide) that snaps to one
 * picture and moves on to the next every few seconds; a tap reports that picture's position.
 */
public class RecyclerViewBannerNormal extends RecyclerViewBannerBase {
    private static final long INTERVAL = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener listener;
    private int current;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With fewer than two URLs nothing scrolls, but the timer keeps reposting.
            if (urls.size() > 1) {
                // With 3 URLs, current 2 becomes 0, so the last picture is followed by a scroll
                // back to the first.
                current = (current + 1) % urls.size();
                recyclerView.smoothScrollToPosition(current);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible item is taken; NO_POSITION, when none is, leaves
                    // current as it was.
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        current = first;
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initBannerImageView(List<String> urlList, OnBannerItemClickListener l) {
        // The copy means later changes to the caller's list cannot change what the adapter
        // reports; a null list throws here.
        urls = new ArrayList<>(urlList);
        listener = l;
        current = 0;
        // A new adapter replaces all rows; current returns to 0 to match.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                Glide.with(getContext()).load(urls.get(position)).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the position at click time rather than at bind time keeps it
                        // right after rows shift.
                        int pos = holder.getAdapterPosition();
                        if (listener != null && pos != RecyclerView.NO_POSITION) {
                            listener.onItemClick(pos);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // Removing before posting keeps a single timer when this is called again.
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // listener is only set by initBannerImageView, so a banner never given one, or given null,
        // does not restart the timer on reattach.
        if (listener != null) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
