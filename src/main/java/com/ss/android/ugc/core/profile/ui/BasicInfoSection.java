/*
 * Profile section that builds one line of basic info for the bound user in infoView and hides the
 * view when that line is empty. onLoadStateChanged appends, in order, a gender symbol colored by
 * gender, an age computed from the birthday, a location text and an IP location, putting " · "
 * only between non-empty parts. For the current user, tapping the line opens the profile editor
 * route. For any other user who is banned, the view is hidden and no text is built. onUserBound
 * must run first to find infoView.
 */
package com.ss.android.ugc.core.profile.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class BasicInfoSection extends ProfileBaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);

    public SimpleTextView infoView;
    /**
     * Shared parser for birthdays in year-month-day form with the default locale; a birthday that
     * fails to parse raises ParseException, which is swallowed below, so only the age is left out.
     */
    public static final SimpleDateFormat BIRTHDAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final Context access$getHostContext(BasicInfoSection basicInfoSection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{basicInfoSection}, null, patchRedirect, true, 43152);
        return proxy.isSupported ? (Context) proxy.result : basicInfoSection.getHostContext();
    }

    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, patchRedirect, false, 43151).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        // The current-user branch sets the tap handler and then falls through to build the text. A
        // banned user who is not the current user returns early, and other users get no handler
        // from this method.
        if (isCurrentUser()) {
            ViewClickKt.setDebouncedClickListener$default(this.infoView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43149).isSupported) {
                        return;
                    }
                    SmartRouter.buildRoute(BasicInfoSection.access$getHostContext(BasicInfoSection.this), "sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/edit_profile/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fgurd-source%2Fies%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Fedit_profile%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1").open();
                }
            }, 1, null);
        } else if (UserStructUtilsKt.isBanned(getUser())) {
            ViewUtilsKt.setGone(this.infoView);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String genderSymbol = UserStructUtilsKt.getGenderSymbol(getUser());
        spannableStringBuilder.append(genderSymbol);
        ForegroundColorSpan foregroundColorSpan = null;
        // Only the two listed symbols get a color; any other symbol, including an empty one, is
        // appended uncolored.
        if (Intrinsics.areEqual(genderSymbol, "♂")) {
            foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getHostContext(), R.color.basic_info_highlight));
        } else if (Intrinsics.areEqual(genderSymbol, "♀")) {
            foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getHostContext(), R.color.danger_red));
        }
        if (foregroundColorSpan != null) {
            // The span covers only the gender symbol, because the builder holds nothing else yet.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), 17);
        }
        String birthday = getUser().getBirthday();
        if (!(birthday == null || StringsKt.isBlank(birthday))) {
            Integer birthdayHideLevel = getUser().getBirthdayHideLevel();
            // A hide level of 1 suppresses the age; a null level or any other value lets it show.
            if (birthdayHideLevel == null || birthdayHideLevel.intValue() != 1) {
                try {
                    Date date = BIRTHDAY_FORMAT.parse(birthday);
                    if (date != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(date.getTime());
                        Calendar instance2 = Calendar.getInstance();
                        // Example: a person born in September, 30 calendar years before the
                        // current one, checked in March gives a difference of 30. Moving the birth
                        // date into the current year puts it after now, so the age is 29; from the
                        // birthday on it is 30.
                        int yearDiff = instance2.get(1) - instance.get(1);
                        // One year less if this year's birthday is still ahead.
                        instance.set(1, instance2.get(1));
                        int age = instance.after(instance2) ? yearDiff - 1 : yearDiff;
                        // A birth date in the future would give a negative age, so it is clamped
                        // to 0. The age follows the symbol after a space, and it starts the text
                        // with that space when the symbol is empty.
                        spannableStringBuilder.append(" ").append(String.valueOf(Math.max(age, 0)));
                    }
                } catch (ParseException ignored) {
                }
            }
        }
        CharSequence locationText = UserStructUtilsKt.getLocationText(getUser());
        if (locationText == null) {
            locationText = "";
        }
        // The separator is added only when both the earlier text and the location are non-empty,
        // so a missing part never leaves a dangling dot; for example "♂ 25" and "City" join as "♂
        // 25 · City".
        if (spannableStringBuilder.length() > 0 && locationText.length() > 0) {
            spannableStringBuilder.append(" · ");
        }
        spannableStringBuilder.append(locationText);
        // The IP location is appended last under the same rule: a separator only when something
        // comes before it.
        CharSequence ipLocation = getUser().getIpLocation();
        if (!(ipLocation == null || ipLocation.length() == 0)) {
            if (spannableStringBuilder.length() > 0) {
                spannableStringBuilder.append(" · ");
            }
            spannableStringBuilder.append(ipLocation);
        }
        // The text is set even when empty, after the visibility has been chosen.
        if (TextUtils.isEmpty(spannableStringBuilder)) {
            ViewUtilsKt.setGone(this.infoView);
        } else {
            ViewUtilsKt.show(this.infoView);
        }
        this.infoView.setText(spannableStringBuilder);
    }

    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43150).isSupported) {
            return;
        }
        super.onUserBound();
        this.infoView = (SimpleTextView) findView(R.id.infoView);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
