/*
 * Builds one child view per adapter entry, with default margins and the adapter's initial
 * selection, and gives each a click handler that flips its selected state before telling the
 * OnTagClickListener. setAdapter registers the layout as the adapter's data listener, so every
 * notifyDataChanged goes through onChanged and rebuilds all tags from scratch.
 */
package com.fendenor.practice.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * FlowLayout whose tags come from a TagAdapter. A tap toggles the tag's selected state and is
 * then reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // Registration comes before the first build so later notifyDataChanged calls reach this
        // layout; the adapter must not be null.
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Tags are rebuilt rather than updated, so any selection changed by taps is replaced by
        // the adapter's setSelected answer.
        removeAllViews();
        // 5 dp in pixels, e.g. density 2 gives 10 px.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            final View tag = tagAdapter.getView(this, i, item);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // Only views without margin params get the default margins; views that already carry
            // MarginLayoutParams keep their own margins.
            if (!(lp instanceof MarginLayoutParams)) {
                // Without params the tag wraps its content; otherwise its width and height are
                // kept.
                MarginLayoutParams mlp = lp == null ? new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        : new MarginLayoutParams(lp);
                mlp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(mlp);
            }
            tag.setSelected(tagAdapter.setSelected(i, item));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state flips before the listener runs, so the listener sees the new
                    // state.
                    tag.setSelected(!tag.isSelected());
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
