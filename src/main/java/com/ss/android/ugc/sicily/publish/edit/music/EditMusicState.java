/*
 * Holds an immutable bundle of seventeen final values: mostly event objects from
 * com.bytedance.jedi.arch, plus an AVMusic, a playback listener, the needMob flag and a ui value
 * that is also handed to the superclass. A change is made by building a new instance through copy,
 * or through copy$default, whose bit mask picks which parameters come from the existing state.
 * equals, hashCode and toString walk the same seventeen values in parameter order and read ui
 * through a(). copy, copy$default, equals, hashCode and toString each first offer the call to
 * PatchProxy.proxy and return the proxy's result instead when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;
import com.ss.ugc.aweme.creative.AdvanceEditorModel;
import kotlin.Metadata;

@Metadata
public final class EditMusicState extends com.bytedance.n.e {
    /**
     * Static and shared by all instances; each proxied method passes it to PatchProxy.proxy with
     * its own number, and the static copy$default passes null as the target with the static flag
     * set to true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Most fields are event objects, and equals and hashCode below go through those objects' own
     * equals and hashCode, so whether two states match depends on how the event classes define
     * equality.
     */
    public final com.bytedance.jedi.arch.Event<Boolean> applyWholeMusic;
    public final com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic;
    public final com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce;
    public final com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume;
    public final com.bytedance.jedi.arch.Event<?> cutMusic;
    public final com.bytedance.jedi.arch.Event<Boolean> enableChangeVoice;
    public final com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic;
    public final com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon;
    public final com.bytedance.jedi.arch.Event<Boolean> isAdvancedEditDraft;
    /**
     * The only primitive field; it becomes false when its mask bit is set in the defaulting
     * constructor.
     */
    public final boolean needMob;
    public final com.bytedance.jedi.arch.ValueEvent<AVMusic> selectMusic;
    public final com.bytedance.jedi.arch.Event<AVChallenge> selectMusicWithChallenge;
    public final com.bytedance.jedi.arch.Event<AdvanceEditorModel> showEditMusicTip;
    public final com.bytedance.jedi.arch.Event<kotlin.Unit> startSelectMusic;
    /**
     * Every field is final, so a changed state is always a new instance, normally built by copy.
     */
    public final AVMusic mvMusicDetail;
    /**
     * Stored here and also passed to the superclass constructor; a() returns it, and equals,
     * hashCode and toString read it through a().
     */
    public final com.bytedance.n.b_2 ui;
    public final ExtendedPlaybackListener transitionListener;

    /**
     * Fills in the parameters a caller left out: each set bit in mask replaces the matching
     * argument with the current state's value, from bit 0 (1) for enableCutMusic up to bit 16
     * (65536) for ui, in parameter order. Example: to change only needMob, pass mask 131071 - 256
     * = 130815, so every argument except needMob is taken from editMusicState.
     */
    public static EditMusicState copy$default(EditMusicState editMusicState, com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic, com.bytedance.jedi.arch.Event<?> cutMusic, AVMusic mvMusicDetail, ExtendedPlaybackListener transitionListener, com.bytedance.jedi.arch.ValueEvent selectMusic, com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic, com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume, com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon, boolean needMob, com.bytedance.jedi.arch.Event startSelectMusic, com.bytedance.jedi.arch.Event enableChangeVoice, com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce, com.bytedance.jedi.arch.Event applyWholeMusic, com.bytedance.jedi.arch.Event selectMusicWithChallenge, com.bytedance.jedi.arch.Event showEditMusicTip, com.bytedance.jedi.arch.Event isAdvancedEditDraft, com.bytedance.n.b_2 ui, int mask, Object obj) {
        // needMob is boxed as a Byte of 1 or 0 because the proxy's argument array holds only
        // objects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editMusicState, enableCutMusic, cutMusic, mvMusicDetail, transitionListener, selectMusic, cleanSelectedMusic, clickChangeVolume, hideLyricIcon, new Byte(needMob ? (byte) 1 : (byte) 0), startSelectMusic, enableChangeVoice, clearSelectedMusicForce, applyWholeMusic, selectMusicWithChallenge, showEditMusicTip, isAdvancedEditDraft, ui, new Integer(mask), obj}, null, changeQuickRedirect, true, 56459);
        // When the proxy reports support, its result is returned and none of the mask merging
        // runs.
        if (proxy.isSupported) {
            return (EditMusicState) proxy.result;
        }
        // Each check tests one bit, so adding or reordering a parameter requires the bit values
        // here and in the defaulting constructor to move in step.
        if ((mask & 1) != 0) {
            enableCutMusic = editMusicState.enableCutMusic;
        }
        if ((mask & 2) != 0) {
            cutMusic = editMusicState.cutMusic;
        }
        if ((mask & 4) != 0) {
            mvMusicDetail = editMusicState.mvMusicDetail;
        }
        if ((mask & 8) != 0) {
            transitionListener = editMusicState.transitionListener;
        }
        if ((mask & 16) != 0) {
            selectMusic = editMusicState.selectMusic;
        }
        if ((mask & 32) != 0) {
            cleanSelectedMusic = editMusicState.cleanSelectedMusic;
        }
        if ((mask & 64) != 0) {
            clickChangeVolume = editMusicState.clickChangeVolume;
        }
        if ((mask & 128) != 0) {
            hideLyricIcon = editMusicState.hideLyricIcon;
        }
        if ((mask & 256) != 0) {
            needMob = editMusicState.needMob;
        }
        if ((mask & 512) != 0) {
            startSelectMusic = editMusicState.startSelectMusic;
        }
        if ((mask & 1024) != 0) {
            enableChangeVoice = editMusicState.enableChangeVoice;
        }
        if ((mask & 2048) != 0) {
            clearSelectedMusicForce = editMusicState.clearSelectedMusicForce;
        }
        if ((mask & 4096) != 0) {
            applyWholeMusic = editMusicState.applyWholeMusic;
        }
        if ((mask & 8192) != 0) {
            selectMusicWithChallenge = editMusicState.selectMusicWithChallenge;
        }
        if ((mask & 16384) != 0) {
            showEditMusicTip = editMusicState.showEditMusicTip;
        }
        if ((mask & 32768) != 0) {
            isAdvancedEditDraft = editMusicState.isAdvancedEditDraft;
        }
        // ui is read through a() rather than the field; in this class both give the same value.
        if ((mask & 65536) != 0) {
            ui = editMusicState.a();
        }
        // The merged arguments go through copy, so a proxy installed on copy also applies here.
        return editMusicState.copy(enableCutMusic, cutMusic, mvMusicDetail, transitionListener, selectMusic, cleanSelectedMusic, clickChangeVolume, hideLyricIcon, needMob, startSelectMusic, enableChangeVoice, clearSelectedMusicForce, applyWholeMusic, selectMusicWithChallenge, showEditMusicTip, isAdvancedEditDraft, ui);
    }

    /**
     * Builds a new state from exactly the given values without merging; a null argument yields a
     * null field, not the old value, and the receiver is left unchanged.
     */
    public final EditMusicState copy(com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic, com.bytedance.jedi.arch.Event<?> cutMusic, AVMusic mvMusicDetail, ExtendedPlaybackListener transitionListener, com.bytedance.jedi.arch.ValueEvent<? extends AVMusic> selectMusic, com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic, com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume, com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon, boolean needMob, com.bytedance.jedi.arch.Event<kotlin.Unit> startSelectMusic, com.bytedance.jedi.arch.Event<Boolean> enableChangeVoice, com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce, com.bytedance.jedi.arch.Event<Boolean> applyWholeMusic, com.bytedance.jedi.arch.Event<? extends AVChallenge> selectMusicWithChallenge, com.bytedance.jedi.arch.Event<? extends AdvanceEditorModel> showEditMusicTip, com.bytedance.jedi.arch.Event<Boolean> isAdvancedEditDraft, com.bytedance.n.b_2 ui) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{enableCutMusic, cutMusic, mvMusicDetail, transitionListener, selectMusic, cleanSelectedMusic, clickChangeVolume, hideLyricIcon, new Byte(needMob ? (byte) 1 : (byte) 0), startSelectMusic, enableChangeVoice, clearSelectedMusicForce, applyWholeMusic, selectMusicWithChallenge, showEditMusicTip, isAdvancedEditDraft, ui}, this, changeQuickRedirect, false, 56456);
        if (proxy.isSupported) {
            return (EditMusicState) proxy.result;
        }
        return new EditMusicState(enableCutMusic, cutMusic, mvMusicDetail, transitionListener, selectMusic, cleanSelectedMusic, clickChangeVolume, hideLyricIcon, needMob, startSelectMusic, enableChangeVoice, clearSelectedMusicForce, applyWholeMusic, selectMusicWithChallenge, showEditMusicTip, isAdvancedEditDraft, ui);
    }

    /**
     * Stores every argument as given and passes ui to the superclass first; no argument is
     * checked, so any object field may end up null.
     */
    public EditMusicState(com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic, com.bytedance.jedi.arch.Event<?> cutMusic, AVMusic mvMusicDetail, ExtendedPlaybackListener transitionListener, com.bytedance.jedi.arch.ValueEvent<? extends AVMusic> selectMusic, com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic, com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume, com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon, boolean needMob, com.bytedance.jedi.arch.Event<kotlin.Unit> startSelectMusic, com.bytedance.jedi.arch.Event<Boolean> enableChangeVoice, com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce, com.bytedance.jedi.arch.Event<Boolean> applyWholeMusic, com.bytedance.jedi.arch.Event<? extends AVChallenge> selectMusicWithChallenge, com.bytedance.jedi.arch.Event<? extends AdvanceEditorModel> showEditMusicTip, com.bytedance.jedi.arch.Event<Boolean> isAdvancedEditDraft, com.bytedance.n.b_2 ui) {
        super(ui);
        this.enableCutMusic = enableCutMusic;
        this.cutMusic = cutMusic;
        this.mvMusicDetail = mvMusicDetail;
        this.transitionListener = transitionListener;
        // Narrowing the wildcard type is an unchecked cast; generics are erased, so nothing is
        // checked at runtime and a wrong element type only surfaces where a value is read.
        this.selectMusic = (com.bytedance.jedi.arch.ValueEvent<AVMusic>) selectMusic;
        this.cleanSelectedMusic = cleanSelectedMusic;
        this.clickChangeVolume = clickChangeVolume;
        this.hideLyricIcon = hideLyricIcon;
        this.needMob = needMob;
        this.startSelectMusic = startSelectMusic;
        this.enableChangeVoice = enableChangeVoice;
        this.clearSelectedMusicForce = clearSelectedMusicForce;
        this.applyWholeMusic = applyWholeMusic;
        this.selectMusicWithChallenge = (com.bytedance.jedi.arch.Event<AVChallenge>) selectMusicWithChallenge;
        this.showEditMusicTip = (com.bytedance.jedi.arch.Event<AdvanceEditorModel>) showEditMusicTip;
        this.isAdvancedEditDraft = isAdvancedEditDraft;
        this.ui = ui;
    }

    /**
     * Each set bit in mask swaps its argument for a default: null for object fields, false for
     * needMob and a new com.bytedance.n.b_2.a_2 for ui at bit 16. Bits follow the parameter order
     * used by copy$default, but here a set bit means the default, not the existing state's value.
     */
    public EditMusicState(com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic, com.bytedance.jedi.arch.Event<?> cutMusic, AVMusic mvMusicDetail, ExtendedPlaybackListener transitionListener, com.bytedance.jedi.arch.ValueEvent selectMusic, com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic, com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume, com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon, boolean needMob, com.bytedance.jedi.arch.Event startSelectMusic, com.bytedance.jedi.arch.Event enableChangeVoice, com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce, com.bytedance.jedi.arch.Event applyWholeMusic, com.bytedance.jedi.arch.Event selectMusicWithChallenge, com.bytedance.jedi.arch.Event showEditMusicTip, com.bytedance.jedi.arch.Event isAdvancedEditDraft, com.bytedance.n.b_2 ui, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : enableCutMusic, (mask & 2) != 0 ? null : cutMusic, (mask & 4) != 0 ? null : mvMusicDetail, (mask & 8) != 0 ? null : transitionListener, (mask & 16) != 0 ? null : selectMusic, (mask & 32) != 0 ? null : cleanSelectedMusic, (mask & 64) != 0 ? null : clickChangeVolume, (mask & 128) != 0 ? null : hideLyricIcon, (mask & 256) != 0 ? false : needMob, (mask & 512) != 0 ? null : startSelectMusic, (mask & 1024) != 0 ? null : enableChangeVoice, (mask & 2048) != 0 ? null : clearSelectedMusicForce, (mask & 4096) != 0 ? null : applyWholeMusic, (mask & 8192) != 0 ? null : selectMusicWithChallenge, (mask & 16384) != 0 ? null : showEditMusicTip, (mask & 32768) != 0 ? null : isAdvancedEditDraft, (mask & 65536) != 0 ? new com.bytedance.n.b_2.a_2() : ui);
    }

    public EditMusicState() {
        // 131071 is 2^17 - 1, so all seventeen bits are set and every passed argument is ignored;
        // the result has null events, needMob false and a fresh ui object.
        this(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 131071, null);
    }

    /**
     * Returns true at once for the same reference; otherwise obj must be an EditMusicState, and
     * then all seventeen values are compared in parameter order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56455);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof EditMusicState)) {
                return false;
            }
            EditMusicState editMusicState = (EditMusicState) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value; needMob is a boolean, so it is compared with !=.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.enableCutMusic, editMusicState.enableCutMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cutMusic, editMusicState.cutMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.mvMusicDetail, editMusicState.mvMusicDetail) || !kotlin.jvm.internal.Intrinsics.areEqual(this.transitionListener, editMusicState.transitionListener) || !kotlin.jvm.internal.Intrinsics.areEqual(this.selectMusic, editMusicState.selectMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cleanSelectedMusic, editMusicState.cleanSelectedMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.clickChangeVolume, editMusicState.clickChangeVolume) || !kotlin.jvm.internal.Intrinsics.areEqual(this.hideLyricIcon, editMusicState.hideLyricIcon) || this.needMob != editMusicState.needMob || !kotlin.jvm.internal.Intrinsics.areEqual(this.startSelectMusic, editMusicState.startSelectMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.enableChangeVoice, editMusicState.enableChangeVoice) || !kotlin.jvm.internal.Intrinsics.areEqual(this.clearSelectedMusicForce, editMusicState.clearSelectedMusicForce) || !kotlin.jvm.internal.Intrinsics.areEqual(this.applyWholeMusic, editMusicState.applyWholeMusic) || !kotlin.jvm.internal.Intrinsics.areEqual(this.selectMusicWithChallenge, editMusicState.selectMusicWithChallenge) || !kotlin.jvm.internal.Intrinsics.areEqual(this.showEditMusicTip, editMusicState.showEditMusicTip) || !kotlin.jvm.internal.Intrinsics.areEqual(this.isAdvancedEditDraft, editMusicState.isAdvancedEditDraft) || !kotlin.jvm.internal.Intrinsics.areEqual(a(), editMusicState.a())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the seventeen values in parameter order as h = h * 31 + part, where a null
     * contributes 0 and needMob contributes 1 when true, and int overflow wraps silently. Values
     * that equals treats as equal give equal parts here, so the two methods agree; a default state
     * has every part 0 except ui, so its hash is ui's hash alone.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56454);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        com.bytedance.jedi.arch.JediBooleanEvent enableCutMusic = this.enableCutMusic;
        int uiHash = 0;
        // Example: if only enableCutMusic is non-null and hashes to 5, the sixteen multiplications
        // give 5 * 31^16, plus ui's hash, in wrapping int arithmetic.
        int hashCode = (enableCutMusic != null ? enableCutMusic.hashCode() : 0) * 31;
        com.bytedance.jedi.arch.Event<?> cutMusic = this.cutMusic;
        int hashCode2 = (hashCode + (cutMusic != null ? cutMusic.hashCode() : 0)) * 31;
        AVMusic mvMusicDetail = this.mvMusicDetail;
        int hashCode3 = (hashCode2 + (mvMusicDetail != null ? mvMusicDetail.hashCode() : 0)) * 31;
        ExtendedPlaybackListener transitionListener = this.transitionListener;
        int hashCode4 = (hashCode3 + (transitionListener != null ? transitionListener.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.ValueEvent<AVMusic> selectMusic = this.selectMusic;
        int hashCode5 = (hashCode4 + (selectMusic != null ? selectMusic.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.JediUnitEvent cleanSelectedMusic = this.cleanSelectedMusic;
        int hashCode6 = (hashCode5 + (cleanSelectedMusic != null ? cleanSelectedMusic.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.JediUnitEvent clickChangeVolume = this.clickChangeVolume;
        int hashCode7 = (hashCode6 + (clickChangeVolume != null ? clickChangeVolume.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.JediUnitEvent hideLyricIcon = this.hideLyricIcon;
        int hashCode8 = (hashCode7 + (hideLyricIcon != null ? hideLyricIcon.hashCode() : 0)) * 31;
        boolean needMob = this.needMob;
        if (needMob) {
            needMob = true;
        }
        int hashCodeNeedMob = (hashCode8 + (needMob ? 1 : 0)) * 31;
        com.bytedance.jedi.arch.Event<kotlin.Unit> startSelectMusic = this.startSelectMusic;
        int hashCode9 = (hashCodeNeedMob + (startSelectMusic != null ? startSelectMusic.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.Event<Boolean> enableChangeVoice = this.enableChangeVoice;
        int hashCode10 = (hashCode9 + (enableChangeVoice != null ? enableChangeVoice.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.JediUnitEvent clearSelectedMusicForce = this.clearSelectedMusicForce;
        int hashCode11 = (hashCode10 + (clearSelectedMusicForce != null ? clearSelectedMusicForce.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.Event<Boolean> applyWholeMusic = this.applyWholeMusic;
        int hashCode12 = (hashCode11 + (applyWholeMusic != null ? applyWholeMusic.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.Event<AVChallenge> selectMusicWithChallenge = this.selectMusicWithChallenge;
        int hashCode13 = (hashCode12 + (selectMusicWithChallenge != null ? selectMusicWithChallenge.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.Event<AdvanceEditorModel> showEditMusicTip = this.showEditMusicTip;
        int hashCode14 = (hashCode13 + (showEditMusicTip != null ? showEditMusicTip.hashCode() : 0)) * 31;
        com.bytedance.jedi.arch.Event<Boolean> isAdvancedEditDraft = this.isAdvancedEditDraft;
        int hashCode15 = (hashCode14 + (isAdvancedEditDraft != null ? isAdvancedEditDraft.hashCode() : 0)) * 31;
        // ui, read through a(), is added last without a further multiplication by 31.
        com.bytedance.n.b_2 ui = a();
        if (ui != null) {
            uiHash = ui.hashCode();
        }
        return hashCode15 + uiHash;
    }

    /**
     * Lists all seventeen values by name in parameter order; null values print as null, and each
     * event shows its own toString.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56458);
        return proxy.isSupported ? (String) proxy.result : "EditMusicState(enableCutMusic=" + this.enableCutMusic + ", cutMusic=" + this.cutMusic + ", mvMusicDetail=" + this.mvMusicDetail + ", transitionListener=" + this.transitionListener + ", selectMusic=" + this.selectMusic + ", cleanSelectedMusic=" + this.cleanSelectedMusic + ", clickChangeVolume=" + this.clickChangeVolume + ", hideLyricIcon=" + this.hideLyricIcon + ", needMob=" + this.needMob + ", startSelectMusic=" + this.startSelectMusic + ", enableChangeVoice=" + this.enableChangeVoice + ", clearSelectedMusicForce=" + this.clearSelectedMusicForce + ", applyWholeMusic=" + this.applyWholeMusic + ", selectMusicWithChallenge=" + this.selectMusicWithChallenge + ", showEditMusicTip=" + this.showEditMusicTip + ", isAdvancedEditDraft=" + this.isAdvancedEditDraft + ", ui=" + a() + ")";
    }

    /**
     * Returns the ui stored at construction; the other methods of this class read ui through this
     * accessor.
     */
    @Override
    public com.bytedance.n.b_2 a() {
        return this.ui;
    }
}
