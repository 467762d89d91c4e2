/*
 * Builds a horizontal minus / count / plus control inflated from common_amount_view and keeps the
 * amount in mAmount. Every change goes through changeAmount, which updates the shown count and
 * notifies the listener. Clicks step the amount by one, between 1 and mGoodsStorage.
 * setGoods_storage changes the amount only when it exceeds the new limit.
 */
package com.common.library.widget.AmountView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;

/**
 * A quantity picker: minus button, count, plus button. The count goes from 1 to the limit set by
 * setGoods_storage; every change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int mAmount = 1;
    /**
     * Integer.MAX_VALUE means the plus button has no upper limit until setGoods_storage is called.
     */
    private int mGoodsStorage = Integer.MAX_VALUE;
    private TextView mMinusView;
    private TextView mCountView;
    private TextView mPlusView;
    private OnAmountChangeListener mOnAmountChangeListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_amount_view, this);
        mMinusView = findViewById(R.id.common_amount_minus);
        mCountView = findViewById(R.id.common_amount_count);
        mPlusView = findViewById(R.id.common_amount_plus);
        mMinusView.setOnClickListener(this);
        mPlusView.setOnClickListener(this);
        // Shows the starting amount of 1 without calling the listener.
        mCountView.setText(String.valueOf(mAmount));
    }

    /**
     * Sets the largest selectable amount; a larger current amount is lowered to it.
     */
    public void setGoods_storage(int goodsStorage) {
        mGoodsStorage = goodsStorage;
        // The new limit is taken as given: with 5 shown and a limit of 3, changeAmount(3) runs and
        // the listener gets 3. Raising the limit leaves the amount alone.
        if (mAmount > goodsStorage) {
            changeAmount(goodsStorage);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mOnAmountChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity. A minus click at 1, or a plus click at the limit, does
        // nothing and the listener is not called.
        if (v == mMinusView && mAmount > 1) {
            changeAmount(mAmount - 1);
        } else if (v == mPlusView && mAmount < mGoodsStorage) {
            changeAmount(mAmount + 1);
        }
    }

    /**
     * The only writer of mAmount, so the stored amount, the shown text and the listener calls stay
     * in step.
     */
    private void changeAmount(int amount) {
        mAmount = amount;
        mCountView.setText(String.valueOf(amount));
        if (mOnAmountChangeListener != null) {
            mOnAmountChangeListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
