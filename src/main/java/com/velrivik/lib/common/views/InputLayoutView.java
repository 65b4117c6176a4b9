/*
 * Wraps an inflated EditText with a clear button and a password visibility toggle, configured from
 * XML attributes. The constructor reads attributes into fields, using fixed defaults when none are
 * given. It then inflates the layout, lets init apply the fields to the inner views and adds the
 * layout as the only child. init also wires the listeners: the clear button shows only while the
 * field has text and focus, and the toggle switches the password transformation. Public getters
 * and setters forward to the inner EditText.
 */
package com.velrivik.lib.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.TextViewUtils;

import java.lang.reflect.Field;

public class InputLayoutView extends RelativeLayout {

    //输入框类型 0普通，1数字，2数字，3密码，4限制特殊字符
    private int inputType;
    private int textCursorDrawable;
    //删除按钮背景drawable
    private Drawable deleteBackground;
    //密码可见 切换按钮
    private Drawable passwordBackground;
    //输入框默认提示信息
    private String iHint;
    private String iText;
    //软键盘按键提示功能，0下一个，1确定，默认带空格下一行
    private int imeOptions;
    private float iTextSize;
    private int iTextColor;
    private int iHintColor;
    //最大输入长度
    private int maxLength;

    /**
     * Public so callers can reach the inner field directly; getInput returns the same instance.
     */
    public EditText input;
    private LinearLayout llInputLayout;
    //是否显示密码明文
    private boolean isShow;

    public InputLayoutView(Context context) {
        this(context, null);
    }

    public InputLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputLayoutView);
            inputType = a.getInt(R.styleable.InputLayoutView_inputType, 0);
            iHint = a.getString(R.styleable.InputLayoutView_iHint);
            iText = a.getString(R.styleable.InputLayoutView_iText);
            // -1 means neither option was chosen, so init leaves the IME action at the EditText
            // default.
            imeOptions = a.getInt(R.styleable.InputLayoutView_imeOptions, -1);
            iTextSize = a.getDimension(R.styleable.InputLayoutView_iTextSize, DensityUtil.sp2px(context, 17));
            iTextColor = a.getColor(R.styleable.InputLayoutView_iTextColor, getResources().getColor(R.color.color_333333));
            iHintColor = a.getColor(R.styleable.InputLayoutView_iHintColor, getResources().getColor(R.color.color_666666));
            maxLength = a.getInt(R.styleable.InputLayoutView_iMaxLength, 150);
            deleteBackground = a.getDrawable(R.styleable.InputLayoutView_deleteBackground);
            passwordBackground = a.getDrawable(R.styleable.InputLayoutView_passwordTogDrawable);
            // Zero or negative lengths from XML fall back to 150 characters.
            if (maxLength < 1) {
                maxLength = 150;
            }
            a.recycle();
        } else {
            imeOptions = -1;
            iTextSize = DensityUtil.sp2px(context, 17);
            iTextColor = getResources().getColor(R.color.color_333333);
            iHintColor = getResources().getColor(R.color.color_666666);
            maxLength = 150;
        }
        // Inflated without attaching, so init can configure it before it becomes this layout's
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_inputlayout, this, false);
        init(view);
        addView(view);
    }


    private void init(View view) {
        input = view.findViewById(R.id.edt_input);
        llInputLayout = view.findViewById(R.id.input_layout_ll);
        final ImageView img_delete = view.findViewById(R.id.iv_delete);
        final ImageView img_password = view.findViewById(R.id.iv_password);

        input.setHintTextColor(iHintColor);
        input.setHint(iHint);
        input.setTextColor(iTextColor);
        // Limits typed or pasted text to maxLength characters. Type 4 below replaces this array
        // and adds the length filter again.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
        }});
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, iTextSize);
        if (deleteBackground != null) {
            img_delete.setBackground(deleteBackground);
        }
        if (passwordBackground != null) {
            img_password.setBackground(passwordBackground);
            // Unselected is the hidden-password state; the click handler flips the selection
            // together with isShow.
            img_password.setSelected(false);
        }
        if (textCursorDrawable != 0) {
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(input, textCursorDrawable);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Types 1 and 2 both give a numeric keyboard. Values other than 1 to 4 keep the inflated
        // field's input type.
        if (inputType == 1) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 2) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 3) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_password.setVisibility(VISIBLE);
            // Copy and paste are turned off in password mode.
            TextViewUtils.disableCopyAndPaste(input);
        } else if (inputType == 4) {
            // setFilters replaces the whole array, so the length filter is repeated here next to
            // the character filter.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    String sChinese = "@.&_-!$~";
                    for (int i = start; i < end; i++) {
                        // Each inserted character is checked by TextViewUtils.checkLegalCharacters
                        // with the extra symbols in sChinese. One failing character drops the
                        // whole insertion, and returning null keeps the source unchanged.
                        if (!TextViewUtils.checkLegalCharacters(Character.toString(source.charAt(i)), sChinese, false)) {
                            return "";
                        }
                    }
                    return null;
                }
            }});
        }

        if (imeOptions == 0) {
            input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (imeOptions == 1) {
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Set after the filters, so the initial text also passes through them.
        input.setText(iText);
        img_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which then hides this button.
                input.setText("");
            }
        });
        img_password.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示隐藏密码
                if (isShow) {
                    input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_password.setSelected(false);
                } else {
                    input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_password.setSelected(true);
                }
                // Keeps the cursor at the end after the transformation swap, then records the new
                // state.
                input.setSelection(input.length());
                isShow = !isShow;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shown only when there is text and the field has focus. INVISIBLE keeps the
                // button's space in the layout.
                if (s.length() > 0 && input.hasFocus()) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.INVISIBLE);
                }
            }
        });

        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as afterTextChanged, rechecked when focus moves, so leaving the field
                // hides the button.
                if (input.getText().length() > 0 && hasFocus) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setText(int resid) {
        input.setText(resid);
    }

    public EditText getInput() {
        return input;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding goes to the inner EditText; this container's own padding is left as it is.
        input.setPadding(left, top, right, bottom);
    }

    /**
     * Swaps each LengthFilter for a new one and keeps other filters, such as the type 4 character
     * filter. Unlike the constructor, lengths below 1 are not reset. Text already longer than the
     * new limit is not cut, since filters act only on later edits.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        InputFilter[] filters = input.getFilters();
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] instanceof InputFilter.LengthFilter) {
                filters[i] = new InputFilter.LengthFilter(length);
            }
        }
        input.setFilters(filters);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After RelativeLayout has measured, each child is measured again with this view's own
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
