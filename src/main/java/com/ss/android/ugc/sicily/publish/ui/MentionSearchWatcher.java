/*
 * Turns typing in a HashTagMentionEditText into user lookups for an "@" mention. On each change,
 * onTextChanged updates two shared fields: mentionActive, and pendingQuery, the text typed after
 * the "@". afterTextChanged, which Android calls after onTextChanged for the same edit, then reads
 * them. With an active mention and an empty query it loads default users, with a query it searches
 * for it, and otherwise it hides the list. Results reach the screen through
 * MentionListController.showUsers only if the fields still match when they arrive. Picking a user
 * calls insertMention on the HashTagEditorController.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.publish.data.MentionRepository;
import com.ss.android.ugc.sicily.publish.view.HashTagMentionEditText;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * This class will watch the edit text to search  userinfo with name the editor entered and provide
 * a View option view for user select.
 */
@Metadata
public final class MentionSearchWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the user picked from the list, through insertMention.
     */
    public final HashTagEditorController listener;
    /**
     * True while the text before the cursor is an "@" mention still being typed; set and cleared
     * only by onTextChanged.
     */
    public boolean mentionActive;
    public final MentionListController mentionList;
    /**
     * Text after the active "@", without the "@" itself; it is empty whenever mentionActive is
     * false once onTextChanged returns.
     */
    public StringBuilder pendingQuery;
    /**
     * Visibility of the mention list: false first for each subscriber, then every show or hide.
     */
    public final Observable<Boolean> searchActive;

    /**
     * Comparison that tolerates a null first argument, such as a null inserted text, by giving
     * false rather than throwing.
     */
    private final boolean isSameText(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 64636);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return str != null && str.equals(str2);
    }

    /**
     * Static route through which the anonymous watcher calls isSameText.
     */
    public static final boolean checkSameText(MentionSearchWatcher watcher, String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{watcher, str, str2}, null, changeQuickRedirect, true, 64637);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return watcher.isSameText(str, str2);
    }

    /**
     * Receives search failures along with the name of the failing call. Apart from the PatchProxy
     * call it does nothing, so a failure leaves the list as it was.
     */
    public final void onSearchError(Throwable th, String str) {
        if (PatchProxy.proxy(new Object[]{th, str}, this, changeQuickRedirect, false, 64638).isSupported) {
            return;
        }
    }

    /**
     * Adds a new TextWatcher on each call. The watcher keeps no state of its own and works through
     * this object's fields, so every bound field shares one mentionActive and pendingQuery. A null
     * argument throws at addTextChangedListener.
     */
    public final void bindEditText(HashTagMentionEditText hashTagMentionEditText) {
        if (PatchProxy.proxy(new Object[]{hashTagMentionEditText}, this, changeQuickRedirect, false, 64640).isSupported) {
            return;
        }
        hashTagMentionEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 64635).isSupported) {
                    return;
                }
                // Runs after onTextChanged, so both fields already reflect this edit.
                if (MentionSearchWatcher.this.mentionActive) {
                    // Nothing follows the "@" yet, so a default list is requested instead of a
                    // search. Load failures go to ErrorIgnorer and are dropped.
                    if (MentionSearchWatcher.this.pendingQuery.length() == 0) {
                        MentionRepository.Companion.loadDefaultUsers().filter(new io.reactivex.functions.Predicate() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean test(Object object) {
                                return acceptDefaultUsers((List) object);
                            }

                            public final boolean acceptDefaultUsers(List<? extends User> list) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 64627);
                                if (result.isSupported) {
                                    return (Boolean) result.result;
                                }
                                // Reads mentionActive and the query when the list arrives, not
                                // when the request was made.
                                return MentionSearchWatcher.this.mentionActive
                                        && MentionSearchWatcher.this.pendingQuery.length() == 0;
                            }
                        }).subscribe(new io.reactivex.functions.Consumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object object) {
                                onDefaultUsersLoaded((List) object);
                            }

                            public final void onDefaultUsersLoaded(List<? extends User> list) {
                                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 64628).isSupported) {
                                    return;
                                }
                                MentionSearchWatcher.this.mentionList.showUsers(list);
                            }
                        }, ErrorIgnorer.INSTANCE);
                    } else {
                        // The query is captured here so the filter below can tell whether typing
                        // went on before the results came back; e.g. results for "bo" are dropped
                        // once the query has become "bob".
                        final String searchQuery = MentionSearchWatcher.this.pendingQuery.toString();
                        MentionRepository.Companion.searchUsers(searchQuery).filter(new io.reactivex.functions.Predicate() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean test(Object object) {
                                return acceptSearchResults((List) object);
                            }

                            public final boolean acceptSearchResults(List<? extends User> list) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 64630);
                                if (result.isSupported) {
                                    return (Boolean) result.result;
                                }
                                // Results are kept only if a mention is still active and the query
                                // is unchanged.
                                return MentionSearchWatcher.this.mentionActive
                                        && searchQuery.contentEquals(MentionSearchWatcher.this.pendingQuery);
                            }
                        }).subscribe(new io.reactivex.functions.Consumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object object) {
                                onSearchResultsLoaded((List) object);
                            }

                            public final void onSearchResultsLoaded(List<? extends User> list) {
                                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 64631).isSupported) {
                                    return;
                                }
                                MentionSearchWatcher.this.mentionList.showUsers(list);
                            }
                        }, new io.reactivex.functions.Consumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object object) {
                                onSearchFailed((Throwable) object);
                            }

                            public final void onSearchFailed(Throwable error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 64632).isSupported) {
                                    return;
                                }
                                MentionSearchWatcher.this.onSearchError(error, "searchMentions");
                            }
                        });
                    }
                } else {
                    // No mention is in progress, so the list is hidden on every edit outside a
                    // mention.
                    MentionSearchWatcher.this.hideMentionList();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect,
                        false, 64634).isSupported) {
                    return;
                }
                // An emptied field, or a replacement where before equals count (e.g. one character
                // typed over another), ends the mention.
                if (charSequence.length() == 0 || before == count) {
                    MentionSearchWatcher watcher = MentionSearchWatcher.this;
                    watcher.mentionActive = false;
                    StringsKt.clear(watcher.pendingQuery);
                    return;
                }
                if (count > 0) {
                    String inserted;
                    // inserted stays null when start isn't inside the text; null matches none of
                    // the checks below and is never appended.
                    if (start < charSequence.length()) {
                        inserted = charSequence.subSequence(start, start + count).toString();
                    } else {
                        inserted = null;
                    }
                    // Trigger characters are checked only for one-character insertions, so pasting
                    // "@bob" into inactive text does not start a mention.
                    if (count == 1) {
                        // Typing "#", a newline or a space ends the mention and returns at once,
                        // skipping the deletion branch as well.
                        if (kotlin.collections.CollectionsKt.contains((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{"#", "\n", " "}),
                                (Object) inserted)) {
                            MentionSearchWatcher watcher = MentionSearchWatcher.this;
                            watcher.mentionActive = false;
                            StringsKt.clear(watcher.pendingQuery);
                            return;
                        }
                        if (MentionSearchWatcher.checkSameText(MentionSearchWatcher.this, inserted, "@")) {
                            MentionSearchWatcher.this.mentionActive = true;
                        }
                    }
                    // While a mention is active, a new "@" restarts the query and any other
                    // insertion extends it; e.g. "@" then "b" then "o" gives pendingQuery "bo".
                    if (MentionSearchWatcher.this.mentionActive) {
                        if (!MentionSearchWatcher.checkSameText(MentionSearchWatcher.this, inserted, "@")) {
                            if (inserted != null) {
                                MentionSearchWatcher.this.pendingQuery.append(inserted);
                            }
                        } else {
                            StringsKt.clear(MentionSearchWatcher.this.pendingQuery);
                        }
                    } else {
                        StringsKt.clear(MentionSearchWatcher.this.pendingQuery);
                    }
                }
                // This branch also runs for replacements of a different length. It comes after the
                // insertion branch, and its result replaces what that branch set.
                if (before > 0) {
                    // After a deletion, rebuild the query from the last "@" before the cursor.
                    StringsKt.clear(MentionSearchWatcher.this.pendingQuery);
                    MentionSearchWatcher.this.mentionActive = false;
                    // prefix ends at the cursor after the edit (start + count). Example: deleting
                    // the last "b" of "hi @bob" gives start 6 and count 0. That makes prefix "hi
                    // @bo", puts the last "@" at index 3 and leaves a query of "bo", so the
                    // mention resumes.
                    CharSequence prefix = charSequence.subSequence(0, start + count);
                    if (StringsKt.startsWith(prefix, "#", false) && !StringsKt.contains(prefix, (CharSequence) "@", false)) {
                        return;
                    }
                    int atIndex = StringsKt.lastIndexOf(prefix, "@", StringsKt.getLastIndex(prefix), false);
                    if (atIndex != -1) {
                        String query = prefix.subSequence(atIndex + 1, prefix.length()).toString();
                        // A space, newline or "#" between that "@" and the cursor means the
                        // mention was already closed, so it stays inactive.
                        if (!StringsKt.contains((CharSequence) query, (CharSequence) "\n", false)
                                && !StringsKt.contains((CharSequence) query, (CharSequence) " ", false)
                                && !StringsKt.contains((CharSequence) query, (CharSequence) "#", false)) {
                            MentionSearchWatcher.this.pendingQuery.append(query);
                            MentionSearchWatcher.this.mentionActive = true;
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect,
                        false, 64633).isSupported) {
                    return;
                }
            }
        });
    }

    public final void hideMentionList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64639).isSupported) {
            return;
        }
        this.mentionList.hide();
    }

    /**
     * mentionList must be created before searchActive, which is derived from its visibility
     * stream; pendingQuery is created here so the watcher never finds it null.
     */
    public MentionSearchWatcher(HashTagEditorController listener, ViewGroup viewGroup) {
        this.listener = listener;
        @Metadata
        final class MentionUserClickHandler extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object object) {
                invoke((User) object);
                return Unit.INSTANCE;
            }

            /**
             * Forwards a tapped user to the controller's insertMention.
             */
            public final void invoke(User user) {
                if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 64626).isSupported) {
                    return;
                }
                MentionSearchWatcher.this.listener.insertMention(user);
            }

            public MentionUserClickHandler() {
                super(1);
            }
        }
        MentionUserClickHandler clickHandler = new MentionUserClickHandler();
        this.mentionList = new MentionListController(viewGroup, clickHandler);
        this.pendingQuery = new StringBuilder();
        this.searchActive = this.mentionList.visibleState.startWith(Boolean.valueOf(false));
    }
}
