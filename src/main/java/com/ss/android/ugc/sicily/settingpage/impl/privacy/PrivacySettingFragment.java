/*
 * Builds the privacy settings page and keeps its option rows in step with a PrivacyViewModel
 * shared through the host fragment. createModel declares four sections, and two of them each hold
 * an array row whose click opens a single-choice dialog. Each dialog reads the row's current text
 * from the view model's map and ticks the matching option. When an option is picked, the dialog
 * writes the choice back through the view model and closes itself. shouldHide observes the same
 * map, writes each value into the row with that id, and then asks the view model to load the map,
 * so the dialogs do nothing until the map holds a value.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.R;

import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingDialogs.DialogBuilder2;
import com.ss.android.ugc.sicily.settingpage.impl.model.ArrayItem;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingPage;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Settings page for the privacy and permission options.
 */
public final class PrivacySettingFragment extends SettingPageContentFragment {

  /**
   * Created on first use with no locking, because LazyThreadSafetyMode.NONE assumes access from
   * one thread; ViewModelProviders.of on the host fragment returns the same instance for every
   * caller scoped to that fragment.
   */
  public final Lazy<PrivacyViewModel> buildSettingMenu =
      LazyKt.lazy(
          LazyThreadSafetyMode.NONE,
          new Function0<PrivacyViewModel>() {

            @Override
            public PrivacyViewModel invoke() {
              return ViewModelProviders.of(getHostFragment()).get(PrivacyViewModel.class);
            }
          }
      );

  private final void showFollowPrivacyDialog(final ArrayItem<MessagePrivacy> option) {
    Map<Integer, String> descriptions = buildLayout().getPages().getValue();
    // Before the map is loaded, getValue is null and the tap is ignored.
    if (descriptions == null) {
      return;
    }
    String currentDesc = descriptions.get(option.itemId);
    // A map that lacks this row's id also leaves the tap without effect.
    if (currentDesc == null) {
      return;
    }
    // Held in a ref so the item callback can dismiss the dialog it belongs to.
    final Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();
    // The callback receives the ref before createDialog returns and reads element only once a row
    // is picked, by which time the ref holds the dialog.
    dialogRef.element = null;
    // The builder gets the title and MessagePrivacy values set on the row in createModel, the
    // binder that ticks the stored choice, and the shared dialog layout.
    dialogRef.element = new DialogBuilder2<MessagePrivacy>(getHostContext()).setTitle(option.title)
        .setItems(option.getItems())
        .setBindCallback(new FollowPrivacyItemBinder(currentDesc))
        .setItemCallback(new FollowPrivacyDialogCallback(dialogRef, this))
        .setLayoutRes(R.layout.privacy_option_dialog)
        .createDialog();
    dialogRef.element.show();
  }

  /**
   * Same flow as showFollowPrivacyDialog, for VisibilityOption rows; the chosen value is stored
   * through setFollowingFollowerPermission.
   */
  private final void showDirectMessageDialog(final ArrayItem<VisibilityOption> option) {
    Map<Integer, String> descriptions = buildLayout().getPages().getValue();
    if (descriptions == null) {
      return;
    }
    String currentDesc = descriptions.get(option.itemId);
    if (currentDesc == null) {
      return;
    }
    // Held in a ref so the item callback can dismiss the dialog it belongs to.
    final Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();
    dialogRef.element = null;
    dialogRef.element = new DialogBuilder2<VisibilityOption>(getHostContext()).setTitle(option.title)
        .setItems(option.getItems())
        .setBindCallback(new DirectMessageItemBinder(currentDesc))
        .setItemCallback(new DirectMessageDialogCallback(dialogRef, this))
        .setLayoutRes(R.layout.privacy_option_dialog)
        .createDialog();
    dialogRef.element.show();
  }

  /**
   * Once the rows are built, each row whose id keys the view model's map shows that entry as its
   * label, and the map is loaded.
   */
  @Override
  public void shouldHide(Countable countable) {
    super.shouldHide(countable);
    // The observer is tied to the lifecycle of getViewModel(), so LiveData stops delivering to it
    // once that owner is destroyed.
    buildLayout().getPages().observe(getViewModel(), new Observer<Map<Integer, String>>() {
      @Override
      public void onChanged(Map<Integer, String> pages) {
        for (Map.Entry<Integer, String> page : pages.entrySet()) {
          // Keys are view ids, and a key with no matching row in the host view is skipped; for
          // example, a map holding only the chat item's id updates just that one row.
          View row = getHostFragment().requireView().findViewById(page.getKey());
          if (row != null) {
            ((TextView) row.findViewById(R.id.setting_item_record)).setText(page.getValue());
          }
        }
      }
    });
    // The observer is in place before the load is requested, so the loaded map reaches the rows.
    buildLayout().fetchPages();
  }

  @Override
  public SettingPage createModel() {
    // Sections are added in this order: interaction, messages, account, then permission.
    return new SettingPage(new Function1<SettingPage, Unit>() {

      @Override
      public Unit invoke(SettingPage page) {
        page.setTitle(DisplayUtils.getString(R.string.privacy_page_title));
        page.addSection(new Function1<SettingGroup, Unit>() {

          @Override
          public Unit invoke(SettingGroup group) {
            group.setTitle(DisplayUtils.getString(R.string.privacy_group_interaction));
            group.addArrayItem(new Function1<ArrayItem<MessagePrivacy>, Unit>() {

              @Override
              public Unit invoke(final ArrayItem<MessagePrivacy> option) {
                // This id is both the row's view id and the key looked up in the view model's map,
                // which ties the dialog and the observer in shouldHide to this row.
                option.itemId = R.id.privacy_chat_item;
                option.setName(DisplayUtils.getString(R.string.privacy_item_who_can_message));
                // The dialog title reuses the row name, so the two change together.
                option.setTitle(option.name);
                option.setItems(MessagePrivacy.values());
                // option is final, so the click listener works on this same row, with its id and
                // items, when the dialog opens.
                option.clickListener = new Function1<View, Unit>() {

                  @Override
                  public Unit invoke(View view) {
                    showFollowPrivacyDialog(option);
                    return Unit.INSTANCE;
                  }
                };
                return Unit.INSTANCE;
              }
            });
            return Unit.INSTANCE;
          }
        });
        page.addSection(new Function1<SettingGroup, Unit>() {

          @Override
          public Unit invoke(SettingGroup group) {
            group.setTitle(DisplayUtils.getString(R.string.privacy_group_messages));
            group.addArrayItem(new Function1<ArrayItem<VisibilityOption>, Unit>() {

              @Override
              public Unit invoke(final ArrayItem<VisibilityOption> option) {
                // Same role as the chat item's id: it is the view lookup and the map key for this
                // row.
                option.itemId = R.id.privacy_visibility_item;
                option.setName(DisplayUtils.getString(R.string.privacy_item_follow_lists));
                option.setTitle(option.name);
                option.setItems(VisibilityOption.values());
                option.clickListener = new Function1<View, Unit>() {

                  @Override
                  public Unit invoke(View view) {
                    showDirectMessageDialog(option);
                    return Unit.INSTANCE;
                  }
                };
                return Unit.INSTANCE;
              }
            });
            // The blacklist row follows the visibility row in this group.
            group.addItem(BlacklistEntryAction.INSTANCE);
            return Unit.INSTANCE;
          }
        });
        page.addSection(new Function1<SettingGroup, Unit>() {

          @Override
          public Unit invoke(SettingGroup group) {
            group.setTitle(DisplayUtils.getString(R.string.privacy_group_account));
            group.addItem(new Function1<SettingItemBase, Unit>() {

              @Override
              public Unit invoke(SettingItemBase item) {
                item.setName(DisplayUtils.getString(R.string.privacy_item_private_account));
                // Read each time this item is configured, so the label reflects the account at
                // that moment.
                UserStruct user = AccountProxy2.shared.currentUser();
                // Only a loaded user whose secret equals 1 counts as private; a missing user, a
                // null secret or a value such as 0 all give the off label.
                boolean isPublicAccount = (user == null || user.getSecret() == null || user.getSecret() != 1);
                if (isPublicAccount) {
                  item.setLabel(DisplayUtils.getString(R.string.privacy_label_off));
                } else {
                  item.setLabel(DisplayUtils.getString(R.string.privacy_label_on));
                }
                item.clickListener = new Function1<View, Unit>() {

                  @Override
                  public Unit invoke(View it) {
                    ToastUtils.show(getHostContext(), R.string.privacy_update_failed);
                    return Unit.INSTANCE;
                  }
                };
                return Unit.INSTANCE;
              }
            });
            return Unit.INSTANCE;
          }
        });
        page.addSection(PermissionSection.INSTANCE);
        return Unit.INSTANCE;
      }
    });
  }

  private PrivacyViewModel buildLayout() {
    // Every view model access goes through here, which forces the lazy value on first use.
    return buildSettingMenu.getValue();
  }

  /**
   * Handles a pick in the MessagePrivacy dialog and writes the choice through the fragment's view
   * model.
   */
  final class FollowPrivacyDialogCallback extends Lambda<Unit> implements Function3<View, MessagePrivacy, Boolean, Unit> {

    private final Ref.ObjectRef<Dialog> dialogRef;

    private final PrivacySettingFragment receiver;

    public FollowPrivacyDialogCallback(Ref.ObjectRef<Dialog> dialogRef, PrivacySettingFragment receiver) {
      super(3);
      this.dialogRef = dialogRef;
      this.receiver = receiver;
    }

    @Override
    public Unit invoke(View view, MessagePrivacy privacy, Boolean check) {
      if (check) {
        ViewUtilsKt.show(view.findViewById(R.id.privacy_option_check));
        receiver.buildLayout().setChatPrivacy(privacy);
        // The null check covers a call that arrives before createDialog has assigned the ref.
        Dialog dialog = dialogRef.element;
        if (dialog != null) {
          dialog.dismiss();
        }
      } else {
        // For an unchecked row only the tick is hidden; nothing is stored and the dialog stays
        // open.
        ViewUtilsKt.setGone(view.findViewById(R.id.privacy_option_check));
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Same behaviour as FollowPrivacyDialogCallback, storing the choice through
   * setFollowingFollowerPermission.
   */
  final class DirectMessageDialogCallback extends Lambda<Unit> implements Function3<View, VisibilityOption, Boolean, Unit> {

    private final Ref.ObjectRef<Dialog> dialogRef;

    private final PrivacySettingFragment receiver;

    DirectMessageDialogCallback(Ref.ObjectRef<Dialog> dialogRef, PrivacySettingFragment receiver) {
      super(3);
      this.dialogRef = dialogRef;
      this.receiver = receiver;
    }

    @Override
    public Unit invoke(View view, VisibilityOption visibility, Boolean check) {
      if (check) {
        ViewUtilsKt.show(view.findViewById(R.id.privacy_option_check));
        receiver.buildLayout().setFollowingFollowerPermission(visibility);
        Dialog dialog = dialogRef.element;
        if (dialog != null) {
          dialog.dismiss();
        }
      } else {
        ViewUtilsKt.setGone(view.findViewById(R.id.privacy_option_check));
      }
      return Unit.INSTANCE;
    }
  }
}
