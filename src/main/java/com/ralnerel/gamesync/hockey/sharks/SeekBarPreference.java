/*
 * Lets the user pick a stored int on a SeekBar whose range starts at zero. The constructor reads
 * the bounds. onCreateDialogView subtracts the minimum to get the bar's progress. onDialogClosed
 * adds the minimum back before persisting. onSetInitialValue either loads the persisted value or
 * stores the default, so mValue holds the last accepted value between dialogs.
 */
package com.ralnerel.gamesync.hockey.sharks;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * A preference that picks an int between its minimum (app attribute) and android:max with a
 * SeekBar in a dialog, and persists it as an int.
 */
public class SeekBarPreference extends DialogPreference {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private int mMinimum;
	private int mMaximum;
	private int mValue;
	private SeekBar mSeekBar;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_ralnerel_gamesync_hockey_sharks_SeekBarPreference);
		mMinimum = a.getInt(R.styleable.com_ralnerel_gamesync_hockey_sharks_SeekBarPreference_minimum, 0);
		a.recycle();
		// max is read directly from the attribute set in the android namespace, defaulting to 100.
		mMaximum = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
		mValue = mMinimum;
	}

	@Override
	protected View onCreateDialogView() {
		mSeekBar = new SeekBar(getContext());
		// For example, a minimum of 1 and a max of 60 give a bar from 0 to 59, and progress 4 is
		// saved as 5.
		mSeekBar.setMax(mMaximum - mMinimum);
		mSeekBar.setProgress(mValue - mMinimum);
		return mSeekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		int value = mMinimum + mSeekBar.getProgress();
		// The value is kept only on OK and only when the change listener agrees; otherwise mValue
		// is unchanged and the next dialog opens at the old position.
		if (positiveResult && callChangeListener(Integer.valueOf(value))) {
			mValue = value;
			persistInt(value);
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return Integer.valueOf(a.getInt(index, mMinimum));
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// When the value is not restored, the default from onGetDefaultValue must be an Integer;
		// it is persisted at once so that later reads find it.
		mValue = restorePersistedValue ? getPersistedInt(mValue) : ((Integer) defaultValue).intValue();
		if (!restorePersistedValue) {
			persistInt(mValue);
		}
	}
}
