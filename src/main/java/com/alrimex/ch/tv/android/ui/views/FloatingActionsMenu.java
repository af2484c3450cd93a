package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating action button that unfolds a column of action buttons above it. The main button is
 * the last child (from the layout); the action buttons are added before it and shown only while
 * the menu is expanded. A tap on the main button expands or collapses the menu.
 */
public class FloatingActionsMenu extends LinearLayout {

    /**
     * Told when the menu unfolds and folds.
     */
    public interface OnFloatingActionsMenuUpdateListener {
        void onExpand();

        void onCollapse();
    }

    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View main = getMainButton();
        if (main != null) {
            main.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
        updateMainButton();
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Adds an action button above the main button; it shows while the menu is expanded.
     */
    public void addButton(View button) {
        if (button.getParent() == this) {
            removeView(button);
        }
        addView(button, Math.max(0, getChildCount() - 1));
        button.setVisibility(expanded ? VISIBLE : GONE);
        updateMainButton();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (!expanded && getChildCount() > 1) {
            expanded = true;
            setActionsVisibility(VISIBLE);
            if (listener != null) {
                listener.onExpand();
            }
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            setActionsVisibility(GONE);
            if (listener != null) {
                listener.onCollapse();
            }
        }
    }

    /**
     * The main button shows only while there are actions to unfold.
     */
    public void updateMainButton() {
        View main = getMainButton();
        if (main != null) {
            main.setVisibility(getChildCount() > 1 ? VISIBLE : GONE);
        }
    }

    private View getMainButton() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void setActionsVisibility(int visibility) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
