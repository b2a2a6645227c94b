/*
 * Single-line text field with a rounded border and a gray bottom divider. A clear button fades in
 * while the field is focused and non-empty, and an optional dropdown icon is shown for picking an
 * account. init reads sizes and icons from XML attributes and computes right padding to leave room
 * for the icons; onMeasure re-applies that padding, and onDraw paints the icons over the text.
 * onTouchEvent maps a finger lift inside an icon's horizontal band either to clearing the text or
 * to notifying the AccountListener. Focus changes and text changes share the clearVisible flag,
 * which decides whether the fade-in or fade-out animator drives drawClearIcon on each frame.
 */
package com.brabevel.yysdk.view.customize;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brabevel.AccountListener;
import com.brabevel.AttributeReader;
import com.brabevel.yysdk.utils.MappingDerUtil;

@SuppressLint("AppCompatCustomView")
public class AccountEditText extends EditText {
    /**
     * These resource ids are looked up by name in init; they are static, so every new instance
     * overwrites them for all instances.
     */
    public static int clearIconRes;
    public static int downArrowRes;
    public static int downBottomRes;
    /**
     * Lets ObjectAnimator drive borderProgress through the getter and setter; only the "animator"
     * focus animation uses it.
     */
    public static final Property<AccountEditText, Integer> PROPERTY_BORDER_PROGRESS =
            new Property<AccountEditText, Integer>(Integer.class, "borderProgress") {
                @Override
                public Integer get(AccountEditText object) {
                    return object.getBorderProgress();
                }

                @Override
                public void set(AccountEditText object, Integer value) {
                    object.setBorderProgress(value);
                }
                };
    /**
     * Display density as text such as "3.0"; init compares it as a string to choose the default
     * button width.
     */
    public String density = "";
    public int defaultBtnWidth = 40;
    /**
     * Gap in pixels between icon slots, used for layout, hit-testing and padding; init turns 0
     * into 5.
     */
    public int btnSpacing = 0;
    /**
     * Icon size in pixels; init turns 0 into a default chosen from the density.
     */
    public int clearBtnWidth = 0;
    public int clearIconId = 0;
    public int downArrowId = 0;
    public int downBottomId = 0;
    public Paint dividerPaint;
    public ObjectAnimator borderAnimator;
    public String mode = "";
    public int borderColor = Color.WHITE;
    public int borderRadius = 20;
    public int borderWidth = 2;
    public int focusedBorderWidth = 4;
    public Paint borderPaint;
    public boolean clearVisible = false;
    public boolean optionalAccount = false;
    public boolean downBottom = false;
    public int paddingRight;
    public int paddingLeft;
    public Bitmap clearBitmap;
    public Bitmap downArrowBitmap;
    public Bitmap downBottomBitmap;
    /**
     * Written by the border animator, from 0 up to half the view width; setBorderProgress requests
     * a redraw each time.
     */
    public int borderProgress = 0;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public AccountListener optionalListener;

    public int getBorderProgress() {
        return this.borderProgress;
    }

    /**
     * super draws the text first, so the icons and the divider drawn afterwards appear on top of
     * it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        if (borderColor != Color.WHITE) {
            this.borderPaint.setColor(this.borderColor);
        } else {
            this.borderPaint.setColor(Color.WHITE);
        }

        // A focused field uses focusedBorderWidth, which init sets to twice borderWidth, for
        // example 4 for the default of 2.
        if (this.isFocused()) {
            this.borderPaint.setStrokeWidth(this.focusedBorderWidth);
        } else {
            this.borderPaint.setStrokeWidth(this.borderWidth);
        }
        this.drawClearIcon(canvas);
        this.drawOptionalIcon(canvas);
        // Gray line along the bottom pixel row, running from x 0 to width-1.
        canvas.drawLine(0f, getHeight() - 1, getWidth() - 1, getHeight() - 1, this.dividerPaint);
    }

    /**
     * Shows the clear icon only when focus is gained with text present, and hides it on any other
     * change while it is visible; the flag check avoids restarting a fade when the state has not
     * changed.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && this.getText().length() > 0) {
            if (!this.clearVisible) {
                this.clearVisible = true;
                this.showClearIcon();
            }
        } else if (this.clearVisible) {
            this.clearVisible = false;
            this.hideClearIcon();
        }
        // init fixes mode to "string", so this runs only if mode is later set to "animator"; it
        // then moves borderProgress from 0 to half the width over 200 ms.
        if (focused && this.mode.equals("animator")) {
            borderAnimator = ObjectAnimator.ofInt(this, AccountEditText.PROPERTY_BORDER_PROGRESS, 0, this.getWidth() / 2);
            borderAnimator.setDuration(200);
            borderAnimator.start();
        }
    }

    /**
     * Re-applies after each measure the left and right padding computed in init, keeping typed
     * text out of the icon area; top and bottom padding stay as they were.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setPadding(this.paddingLeft, this.getPaddingTop(), this.paddingRight, this.getPaddingBottom());
    }

    /**
     * Uses the same show/hide rule as focus changes; for example, deleting the last character
     * while focused fades the clear icon out.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() > 0 && this.isFocused()) {
            if (!this.clearVisible) {
                this.clearVisible = true;
                this.showClearIcon();
            }
        } else if (this.clearVisible) {
            this.clearVisible = false;
            this.hideClearIcon();
        }
    }

    /**
     * Only ACTION_UP is hit-tested, and only by x position; a hit consumes the event. Every
     * ACTION_MOVE returns true without reaching super, so EditText's own drag handling never sees
     * moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean isClearTouched = this.isClearTouched(event);
            // The dropdown band is the rightmost slot, from width-btnSpacing-clearBtnWidth to
            // width-btnSpacing, and it counts only when the dropdown is enabled and the field is
            // focused. For width 500, spacing 5 and button 40, that is 455 < x < 495.
            boolean optionalAccountTouched = this.getWidth() - this.btnSpacing - this.clearBtnWidth < event.getX() && event.getX() < this.getWidth() - this.btnSpacing && this.optionalAccount && this.isFocused();

            if (isClearTouched) {
                // The error is cleared first; setText("") then triggers onTextChanged, which hides
                // the clear icon.
                this.setError(null);
                this.setText("");
                return true;
            } else if (optionalAccountTouched) {
                if (this.optionalListener != null) {
                    // Switches to the downBottom bitmap before notifying the listener; with no
                    // listener the touch is still consumed, but the icon stays unchanged.
                    downBottom = true;
                    this.optionalListener.onEnd();
                }
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        return super.onTouchEvent(event);

    }

    /**
     * postInvalidate lets the animator set progress from any thread and still schedule a redraw.
     */
    public void setBorderProgress(int progress) {
        this.borderProgress = progress;
        this.postInvalidate();
    }

    public void setIsDownBottom(boolean downBottom) {
        this.downBottom = downBottom;
    }

    public void setIsOptionalAccount(boolean isOptionalAccount) {
        this.optionalAccount = isOptionalAccount;
    }

    public void setOptionalAccount(AccountListener optionalAccount) {
        this.optionalListener = optionalAccount;
    }

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public AccountEditText(Context context) {
        this(context, null);
    }

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from both attribute-taking constructors. The order matters: width and spacing are read
     * before their 0 fallbacks, and both are final before paddingRight is computed from them.
     */
    @SuppressLint("DrawAllocation")
    public final void init(Context context, AttributeSet attrs) {
        clearIconRes = MappingDerUtil.getResource(context, "mipmap", "clear_all");
        downArrowRes = MappingDerUtil.getResource(context, "mipmap", "yy_down_arrow");
        downBottomRes = MappingDerUtil.getResource(context, "mipmap", "yy_down_bottom");
        // With no WindowManager the density stays "", so the "3.0" case below cannot match.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            this.density = String.valueOf(dm.density);
        }
        this.setSingleLine(true);
        // Input is limited to 30 characters on a single line, and the keyboard action is Done.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        this.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.dividerPaint = new Paint();
        this.dividerPaint.setStyle(Paint.Style.STROKE);
        this.dividerPaint.setColor(Color.GRAY);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // The last argument of each readAttribute call is its fallback: the looked-up clear icon,
        // defaultBtnWidth (40 at this point) and a spacing of 5.
        clearIconId = AttributeReader.readAttribute(context, attrs, "ClearIcon", Integer.class, clearIconRes);
        clearBtnWidth = AttributeReader.readAttribute(context, attrs, "ClearBtnWidth", Integer.class, defaultBtnWidth);
        btnSpacing = AttributeReader.readAttribute(context, attrs, "PasswordBtnSpacing", Integer.class, 5);

        //动画：mode = "animator"、String：mode = "string"
        mode = "string";
        this.borderColor = AttributeReader.readAttribute(context, attrs, "ClearStyleColor", Integer.class, Color.WHITE);
        this.borderRadius = AttributeReader.readAttribute(context, attrs, "ClearBorderRadius", Integer.class, 20);
        this.borderWidth = AttributeReader.readAttribute(context, attrs, "ClearBorderWidth", Integer.class, 2);
        this.focusedBorderWidth = borderWidth * 2;

        clearBitmap = loadBitmap(context, clearIconId, clearIconRes);
        // downArrowId and downBottomId are still 0 here, so loadBitmap falls back to the looked-up
        // mipmaps for these two icons.
        downArrowBitmap = loadBitmap(context, downArrowId, downArrowRes);
        downBottomBitmap = loadBitmap(context, downBottomId, downBottomRes);

        if (btnSpacing == 0)
            btnSpacing = 5;
        // Only density "3.0" changes the default, to 60 px; every other density keeps 40.
        if (clearBtnWidth == 0) {
            switch (density) {
                case "3.0":
                    defaultBtnWidth = 60;
                    break;
            }
            clearBtnWidth = defaultBtnWidth;
        }
        // Reserves room for three button slots and four gaps; with the defaults of 5 and 40 that
        // is 4*5 + 3*40 = 140 px.
        paddingRight = btnSpacing * 4 + clearBtnWidth * 3;
        paddingLeft = 20;

        // Both fades take 200 ms; drawClearIcon uses their animated value as a size factor for the
        // icon box, not as paint alpha.
        this.fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(200);
        this.fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(this.borderRadius);
        // The background outline uses a fixed 2 px stroke with the configured radius and colour,
        // independent of borderWidth.
        background.setStroke(2, this.borderColor);
        this.setBackground(background);
    }

    /**
     * Picks the size factor: the animated value while a fade runs, full size once shown and
     * settled, and nothing once hidden and faded. The invalidate during a fade requests the next
     * frame, so the size keeps changing.
     */
    public final void drawClearIcon(Canvas canvas) {
        if (clearVisible) {
            if (fadeInAnimator.isRunning()) {
                this.drawClearIcon((float) this.fadeInAnimator.getAnimatedValue(), canvas);
                this.invalidate();
            } else {
                this.drawClearIcon(1.0f, canvas);
            }
        } else if (fadeOutAnimator.isRunning()) {
            this.drawClearIcon((float) this.fadeOutAnimator.getAnimatedValue(), canvas);
            this.invalidate();
        }
    }

    /**
     * The icon box is clearBtnWidth*alpha square and centred vertically in the view. At alpha 0.5
     * a 40 px icon becomes 20 px, inset 10 px from each side of its full slot. Adding getScrollX
     * keeps the box fixed on screen while the text scrolls.
     */
    public final void drawClearIcon(final float alpha, Canvas canvas) {
        int left, top;
        int right, bottom;

        // With the dropdown shown, the clear icon sits one slot further left. Its slot ends at
        // width - 3*spacing - 1.5*button, so for width 500, spacing 5 and button 40 the full-size
        // box spans 385 to 425.
        left = (int) ((this.getWidth() + this.getScrollX() - this.btnSpacing * 3 - this.clearBtnWidth - this.clearBtnWidth / 2) - this.clearBtnWidth * (alpha + (1.0f - alpha) / 2.0f));
        top = (int) ((this.getHeight() - this.clearBtnWidth * alpha) / 2.0f);
        right = (int) (this.getWidth() + this.getScrollX() - this.btnSpacing * 3 - this.clearBtnWidth - this.clearBtnWidth / 2 - this.clearBtnWidth * (1.0f - alpha) / 2.0f);
        bottom = (int) (top + this.clearBtnWidth * alpha);

        // Without the dropdown, the clear icon takes the rightmost slot, ending btnSpacing from
        // the edge.
        if (!this.optionalAccount) {
            left = (int) (this.getWidth() + this.getScrollX() - this.btnSpacing - this.clearBtnWidth * (alpha + (1.0f - alpha) / 2.0f));
            right = (int) (this.getWidth() + this.getScrollX() - this.btnSpacing - this.clearBtnWidth * (1.0f - alpha) / 2.0f);
        }
        Rect bitmapRect = new Rect(left, top, right, bottom);
        canvas.drawBitmap(this.clearBitmap, null, bitmapRect, borderPaint);
    }

    /**
     * Draws the dropdown icon at full size whenever it is enabled, and requests another frame
     * after each draw.
     */
    public final void drawOptionalIcon(Canvas canvas) {
        if (optionalAccount) {
            drawOptionalIcon(1.0f, canvas);
            this.invalidate();
        }
    }

    /**
     * Uses the same rightmost-slot geometry as the clear icon without the dropdown; downBottom
     * decides which of the two bitmaps fills it.
     */
    public final void drawOptionalIcon(final float alpha, Canvas canvas) {
        int left, top;
        int right, bottom;
        left = (int) ((this.getWidth() + this.getScrollX() - this.btnSpacing - this.clearBtnWidth * (alpha + (1.0f - alpha) / 2.0f)));
        top = (int) ((this.getHeight() - this.clearBtnWidth * alpha) / 2.0f);
        right = (int) (this.getWidth() + this.getScrollX() - this.btnSpacing - this.clearBtnWidth * (1.0f - alpha) / 2.0f);
        bottom = (int) (top + this.clearBtnWidth * alpha);
        Rect bitmapRect = new Rect(left, top, right, bottom);
        if (!this.downBottom) {
            canvas.drawBitmap(this.downArrowBitmap, null, bitmapRect, borderPaint);
        } else {
            canvas.drawBitmap(this.downBottomBitmap, null, bitmapRect, borderPaint);
        }
    }

    /**
     * Ends both fades before starting, so a half-finished fade-out cannot run alongside the new
     * fade-in.
     */
    public final void showClearIcon() {
        this.stopAnimations();
        this.fadeInAnimator.start();
        this.invalidate();
    }

    public final void hideClearIcon() {
        this.stopAnimations();
        this.fadeOutAnimator.start();
        this.invalidate();
    }

    /**
     * end() jumps each animator to its final value and stops it, so isRunning then returns false.
     */
    public final void stopAnimations() {
        this.fadeOutAnimator.end();
        this.fadeInAnimator.end();
    }

    /**
     * The hit band matches where drawClearIcon draws the icon at full size. With the dropdown, x
     * must fall between width - 3*spacing - 2.5*button and width - 3*spacing - 1.5*button, for
     * example 385 < x < 425 for width 500, spacing 5 and button 40.
     */
    public final boolean isClearTouched(MotionEvent event) {
        boolean clearTouched;
        if (this.optionalAccount) {
            clearTouched = this.getWidth() - this.btnSpacing * 3 - this.clearBtnWidth * 2 - this.clearBtnWidth / 2 < event.getX() && event.getX() < this.getWidth() - this.btnSpacing * 3 - this.clearBtnWidth - this.clearBtnWidth / 2 && this.isFocused();
        } else {
            clearTouched = this.getWidth() - this.btnSpacing - this.clearBtnWidth < event.getX() && event.getX() < this.getWidth() - this.btnSpacing && this.isFocused();
        }
        return clearTouched;
    }

    /**
     * A nonzero attribute id wins; otherwise the looked-up mipmap is decoded.
     */
    public final Bitmap loadBitmap(Context context, int sourceId, int mipmap) {
        if (sourceId != 0) {
            return BitmapFactory.decodeResource(context.getResources(), sourceId);
        }
        return BitmapFactory.decodeResource(context.getResources(), mipmap);
    }

}
