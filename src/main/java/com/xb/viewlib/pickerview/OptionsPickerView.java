/*
 * Builds a dialog fixed to the bottom of the screen, with a title bar holding cancel and submit
 * texts above three equal-width WheelViews, and keeps those wheels in step with nested option
 * lists. setPicker stores the second and third levels in fields that the wheel listeners read
 * later. Its final wheel1.setCurrentItem(0) starts a chain: WheelView.setCurrentItem reports the
 * selection, wheel1's listener loads and resets wheel2, and wheel2's own report then loads wheel3.
 * The same chain runs whenever wheel1 settles after a drag, or when setSelectOptions moves it.
 * setPicker has to come before show or setSelectOptions, because until then every wheel is empty
 * and reports index 0. Styling is read once, while the constructor builds the views; the listener
 * is read at each submit.
 */
package com.xb.viewlib.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xb.viewlib.R;
import com.xb.viewlib.pickerview.lib.WheelView;

import java.util.List;

/**
 * Bottom picker with one to three linked wheels: the second wheel shows options2.get(first
 * index) and the third options3.get(first index).get(second index); changing a wheel resets the
 * wheels after it to their first item. Submit reports the three indexes (0 for a wheel that is not
 * shown or empty) to the OnOptionsSelectListener and closes the picker; cancel only closes it.
 * Build it with Builder; items show their toString().
 */
public class OptionsPickerView<T> {

    /**
     * Kept so that newWheel, which runs inside the constructor, and the submit handler can both
     * read the styling and the listener.
     */
    private final Builder builder;
    private final Dialog dialog;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;

    /**
     * Read by the wheel listeners each time a wheel reports a selection. options3 is held as null
     * whenever options2 is, so wheel3 stays hidden and never loads.
     */
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        // The bar is 48 dp high and the buttons have 16 dp side padding, both converted with dp();
        // at density 2.0 that gives 96 px and 32 px.
        int titleBarHeight = dp(context, 48);
        int padding = dp(context, 16);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.pickerview_cancel);
        cancel.setTextColor(builder.cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        cancel.setGravity(Gravity.CENTER_VERTICAL);
        cancel.setPadding(padding, 0, padding, 0);
        // Cancel and submit are as tall as the bar, so the full bar height is their tap area, with
        // the text centered vertically.
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleBarHeight);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(cancel, cancelLp);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleLp);
        final TextView submit = new TextView(context);
        submit.setText(R.string.pickerview_submit);
        submit.setTextColor(builder.submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        submit.setGravity(Gravity.CENTER_VERTICAL);
        submit.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleBarHeight);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(submit, submitLp);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // The order of creation is the left-to-right order of the wheels.
        wheel1 = newWheel(context, wheels);
        wheel2 = newWheel(context, wheels);
        wheel3 = newWheel(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs on every selection wheel1 reports, including the setCurrentItem calls in setPicker
        // and setSelectOptions. Resetting wheel2 to 0 makes wheel2 report in turn, so wheel3
        // follows as well.
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (options2 != null) {
                    // For an index past the end of options2 (for example index 5 with 3 lists),
                    // listAt gives null, which leaves wheel2 empty instead of throwing.
                    wheel2.setItems(listAt(options2, index));
                    wheel2.setCurrentItem(0);
                }
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (options3 != null) {
                    // Reads wheel1's live position rather than an index stored here. If options3
                    // is shorter than options1, or an inner list is shorter than wheel2's items,
                    // the lookup gives null and wheel3 shows nothing.
                    wheel3.setItems(listAt(listAt(options3, wheel1.getCurrentItem()), index));
                    wheel3.setCurrentItem(0);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; submit then only closes the dialog.
                if (builder.optionsSelectListener != null) {
                    // The submit text view is passed as v.
                    builder.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                            wheel3.getCurrentItem(), submit);
                }
                dismiss();
            }
        });

        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        // A plain background plus zero decor padding removes the dialog's default inset frame, so
        // with MATCH_PARENT width the picker runs edge to edge along the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Width 0 with weight 1 makes the visible wheels share the row equally: three visible wheels
     * get a third each, and a GONE wheel takes no space, so two remaining wheels get half each.
     */
    private WheelView newWheel(Context context, LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setTextColorOut(builder.textColorOut);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setDividerColor(builder.dividerColor);
        wheel.setDividerHeight(builder.dividerHeight);
        wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        wheel.setItemsVisible(builder.itemsVisible);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static <E> List<E> listAt(List<List<E>> lists, int index) {
        // A null list, a negative index or an index at or beyond size all give null, which
        // WheelView.setItems shows as an empty wheel.
        return lists == null || index < 0 || index >= lists.size() ? null : lists.get(index);
    }

    private static int dp(Context context, float dp) {
        // Scales by the display density and truncates the result toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * One wheel.
     */
    public void setPicker(List<T> options1) {
        // With no second or third level, both extra wheels are hidden.
        setPicker(options1, null, null);
    }

    /**
     * Up to three linked wheels; a null level and the levels after it are not shown. options2 and
     * options3 are indexed in parallel with options1 (and options2).
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        // A third level cannot be reached without a second one, so it is dropped.
        this.options3 = options2 == null ? null : options3;
        wheel2.setVisibility(this.options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(this.options3 == null ? View.GONE : View.VISIBLE);
        wheel1.setItems(options1);
        // The listeners skip null levels, so without this clearing an absent level would keep
        // stale items from an earlier setPicker.
        wheel2.setItems(null);
        wheel3.setItems(null);
        // Starts the listener chain that fills wheel2 and wheel3 from the first entries; without
        // it the linked wheels stay empty until wheel1 is moved.
        wheel1.setCurrentItem(0);
    }

    /**
     * Puts the first wheel on option1; the linked wheels go to their first item.
     */
    public void setSelectOptions(int option1) {
        // WheelView clamps the index to the items it has loaded, so this must follow setPicker.
        // With 4 options, 10 becomes 3; with none loaded, any value becomes 0.
        wheel1.setCurrentItem(option1);
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        /**
         * Sizes are in sp and colors are ARGB ints; the title starts empty.
         */
        private String titleText = "";
        private int titleSize = 18;
        private int titleColor = 0xFF333333;
        private int titleBgColor = Color.WHITE;
        private int subCalSize = 15;
        private int cancelColor = 0xFF999999;
        private int submitColor = 0xFF1677FF;
        private int contentTextSize = 18;
        private int textColorOut = 0xFFA8A8A8;
        private int textColorCenter = 0xFF2A2A2A;
        private int dividerColor = 0xFFD5D5D5;
        private int dividerHeight = 1;
        private float lineSpacingMultiplier = 1.6f;
        private int itemsVisible = 7;
        private boolean outSideCancelable = true;

        /**
         * The listener may be null.
         */
        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * In sp, like setSubCalSize and setContentTextSize.
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * Text size of the cancel and submit buttons.
         */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * In px.
         */
        public Builder setDividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setItemsVisible(int itemsVisible) {
            this.itemsVisible = itemsVisible;
            return this;
        }

        /**
         * Whether a tap outside the picker closes it.
         */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /**
         * Each call makes a new picker.
         */
        public <T> OptionsPickerView<T> build() {
            // T is inferred from the target, so one Builder can build pickers with different item
            // types.
            return new OptionsPickerView<>(this);
        }
    }
}
