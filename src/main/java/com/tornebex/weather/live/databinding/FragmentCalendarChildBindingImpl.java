/*
 * Concrete binding for fragment_calendar_child: it looks up each view once and holds no bound
 * data. A static table maps every view id in the layout to a slot in the array that mapBindings
 * fills from the root, and slot 0 is the root itself. The private constructor casts each slot to
 * its field type and passes the views up in the order the abstract class expects. The dirty-flag
 * methods follow the ViewDataBinding protocol. The layout declares no variables or observable
 * fields, so executeBindings only clears the flag.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tornebex.weather.live.R;

public class FragmentCalendarChildBindingImpl extends FragmentCalendarChildBinding  {

    /**
     * Null, so mapBindings is given no included layouts to create bindings for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indices 1 to 58 in the bindings array, each index used
     * once. The array size 59 passed to mapBindings must stay one greater than the highest index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, calendarChild_titleBar maps to slot 1, which the private constructor casts
        // to TitleBarLayout and passes for calendarChildTitleBar.
        sViewsWithIds.put(R.id.calendarChild_titleBar, 1);
        sViewsWithIds.put(R.id.calendarChild_ivPrePager, 2);
        sViewsWithIds.put(R.id.calendarChild_tvTitleDate, 3);
        sViewsWithIds.put(R.id.calendarChild_ivNextPager, 4);
        sViewsWithIds.put(R.id.calendarChild_ivToday, 5);
        sViewsWithIds.put(R.id.calendarChild_calendarView, 6);
        sViewsWithIds.put(R.id.calendarChild_tvLunar, 7);
        sViewsWithIds.put(R.id.calendarChild_clYj, 8);
        sViewsWithIds.put(R.id.calendarChild_ivY, 9);
        sViewsWithIds.put(R.id.calendarChild_tvY, 10);
        sViewsWithIds.put(R.id.calendarChild_ivJ, 11);
        sViewsWithIds.put(R.id.calendarChild_tvJ, 12);
        sViewsWithIds.put(R.id.calendar_tvPzbj, 13);
        sViewsWithIds.put(R.id.calendar_viewV1, 14);
        sViewsWithIds.put(R.id.calendar_viewV2, 15);
        sViewsWithIds.put(R.id.calendar_viewV3, 16);
        sViewsWithIds.put(R.id.calendar_viewH1, 17);
        sViewsWithIds.put(R.id.calendar_viewH2, 18);
        sViewsWithIds.put(R.id.calendar_viewH3, 19);
        sViewsWithIds.put(R.id.calendar_viewH4, 20);
        sViewsWithIds.put(R.id.calendar_viewH5, 21);
        sViewsWithIds.put(R.id.calendar_viewH6, 22);
        sViewsWithIds.put(R.id.calendar_tvNy, 23);
        sViewsWithIds.put(R.id.calendar_tvXx, 24);
        sViewsWithIds.put(R.id.calendar_tvJc, 25);
        sViewsWithIds.put(R.id.calendar_llBaZi, 26);
        sViewsWithIds.put(R.id.calendar_tvHd, 27);
        sViewsWithIds.put(R.id.calendar_compassView, 28);
        sViewsWithIds.put(R.id.calendar_ivXi, 29);
        sViewsWithIds.put(R.id.calendar_tvXi, 30);
        sViewsWithIds.put(R.id.calendar_ivFu, 31);
        sViewsWithIds.put(R.id.calendar_tvFu, 32);
        sViewsWithIds.put(R.id.calendar_ivCai, 33);
        sViewsWithIds.put(R.id.calendar_tvCai, 34);
        sViewsWithIds.put(R.id.calendar_llTimeGoodLuck, 35);
        sViewsWithIds.put(R.id.guideline, 36);
        sViewsWithIds.put(R.id.calendar_tvDayJName, 37);
        sViewsWithIds.put(R.id.calendar_tvDayJ, 38);
        sViewsWithIds.put(R.id.calendar_tvDayXName, 39);
        sViewsWithIds.put(R.id.calendar_tvDayX, 40);
        sViewsWithIds.put(R.id.calendar_tvSx, 41);
        sViewsWithIds.put(R.id.calendar_tvChongAnimal, 42);
        sViewsWithIds.put(R.id.calendar_ivAnimal, 43);
        sViewsWithIds.put(R.id.calendar_ivCAnimal, 44);
        sViewsWithIds.put(R.id.calendar_tvChongSha, 45);
        sViewsWithIds.put(R.id.calendar_tvJrtsName, 46);
        sViewsWithIds.put(R.id.calendar_tvJrts, 47);
        sViewsWithIds.put(R.id.calendar_viewWx, 48);
        sViewsWithIds.put(R.id.calendar_viewXx, 49);
        sViewsWithIds.put(R.id.calendar_viewJc, 50);
        sViewsWithIds.put(R.id.calendar_viewZs, 51);
        sViewsWithIds.put(R.id.calendar_viewCompass, 52);
        sViewsWithIds.put(R.id.calendar_viewCs, 53);
        sViewsWithIds.put(R.id.calendar_viewJxTime, 54);
        sViewsWithIds.put(R.id.calendar_viewJs, 55);
        sViewsWithIds.put(R.id.calendar_viewXs, 56);
        sViewsWithIds.put(R.id.calendar_viewTs, 57);
        // This entry uses the top index, 58. Another view id would need index 59, and the size
        // passed in the public constructor would have to rise to 60.
        sViewsWithIds.put(R.id.calendarChild_bannerAd, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The bindings array is built inside the this(...) argument because Java allows no statements
     * before this(...), and the private constructor needs the views for its super call.
     */
    public FragmentCalendarChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real class of the view in its slot, or construction throws
     * ClassCastException.
     */
    private FragmentCalendarChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which agrees with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.tornebex.gromore.views.BannerAdLayout) bindings[58]
            , (com.welsalix.calendarview.CalendarView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.tornebex.weather.live.ui.view.CustomCompassView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the bindings array has been built from the tree.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The mDirtyFlags initializer has already run after super returned, so this replaces its
        // all-ones value with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set, because the layout has no variables whose changes would need their
     * own bits.
     */
    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, and requestRebind is called after the lock
        // is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used by invalidateAll and executeBindings. True means
        // a rebind was requested and has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    // no observable fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write into the views. Clearing the flags makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
