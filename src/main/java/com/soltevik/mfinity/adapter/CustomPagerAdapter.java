/*
 * Supplies a three-page ViewPager that, depending on the mode flag given at construction, shows
 * either a difficulty label or an asset image on each page. The constructor lists the files in the
 * assets' matrix folder. instantiateItem inflates one page layout, shows one of its two child
 * views and hides the other, and adds the page to the container. It returns the view itself as the
 * page key, which isViewFromObject and destroyItem later compare against and remove.
 */
package com.soltevik.mfinity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.soltevik.mfinity.customview.CustomTextView;
import com.soltevik.mfinity.sudoku.R;

import java.io.IOException;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Difficulty label resources, read by page position 0 to 2 when showMode is set.
     */
    int[] text = {R.string.difficulty_easy,R.string.difficulty_moderate,R.string.difficulty_hard};
    String[] images;
    boolean showMode;
    String appendText;
    int count = 3;

    public CustomPagerAdapter(Context context, boolean mode) {
        mContext = context;
        showMode = mode;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            appendText = "file:///android_asset/matrix/";
            images = context.getAssets().list("matrix");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, so identity comparison finds it; the cast
        // requires the adapter_pager layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.adapter_pager, container, false);
        CustomTextView choose = itemView.findViewById(R.id.tvMode);
        ImageView matrix = itemView.findViewById(R.id.ivImage);
        if (showMode) {
            choose.setText(text[position]);
            choose.setVisibility(View.VISIBLE);
            matrix.setVisibility(View.GONE);
        } else {
            choose.setVisibility(View.GONE);
            matrix.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously and sets it on the ImageView when ready; the
            // asset name at the page's own index is used.
            Picasso.get().load(appendText + images[position]).into(matrix);
        }
        // The page must be attached to the container before it is returned; destroyItem later
        // removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
