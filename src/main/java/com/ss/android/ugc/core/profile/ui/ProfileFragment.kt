/*
 * Drives the profile header. Once a user is bound it wires the nickname, back and more buttons and
 * the status bar spacing, then updates the nickname on each load state change and from a user
 * center stream. The more button builds a popup menu whose entries depend on whether this is the
 * current user's profile and on follow, secret and block state. The chosen entry opens the private
 * or liked list, settings, a remark page, follower removal, block or unblock, report, chat or
 * share. Block, report and message ask for login first when needed and continue from the login
 * callback.
 */
package com.ss.android.ugc.core.profile.ui

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils2
import com.bytedance.router.SmartRouter
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.ugc.core.im_api.IMServiceProxy
import com.ss.android.ugc.core.profile.block.ActionPopupWindow
import com.ss.android.ugc.core.profile.block.BlockUserController
import com.ss.android.ugc.core.profile.block.FollowerRemover
import com.ss.android.ugc.core.profile.block.PopupAction
import com.ss.android.ugc.core.profile.block.PopupActionListener
import com.ss.android.ugc.core.profile.favorite.MyFavoriteActivity
import com.ss.android.ugc.core.profile.private_.MyPrivateActivity
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy
import com.ss.android.ugc.sicily.cache_api.IUserCenter
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayName
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.isSecret
import com.ss.android.ugc.sicily.common.utils.ChatSession
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.share.api.IShare
import com.ss.android.ugc.sicily.share.api.ShareFacade
import com.ss.android.ugc.sicily.share.api.ShareScene
import com.ss.android.ugc.sicily.share.api.model.UserShareItem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProfileFragment : ProfileBaseFragment() {

  /**
   * Created on first menu use; LazyThreadSafetyMode.NONE means no locking, so first access must
   * stay on the main thread.
   */
  private val fansService by lazy(LazyThreadSafetyMode.NONE) { helper.getFragmentViewModel(FollowerRemover::class.java) }
  private val blockService by lazy(LazyThreadSafetyMode.NONE) { helper.getFragmentViewModel(BlockUserController::class.java) }

  /**
   * Only an argument that is present and true gives personal_homepage; missing arguments give
   * others_homepage.
   */
  private val enterFrom: String
    get() = if (hostFragment.arguments?.getBoolean("profile_at_homepage") == true) {
      "personal_homepage"
    } else {
      "others_homepage"
    }

  private lateinit var nicknameView: TextView

  private lateinit var moreButton: ImageView

  private lateinit var appBarLayout: AppBarLayout

  private lateinit var backButton: View

  /**
   * Holds the latest user center subscription so the next load state change can dispose it before
   * subscribing again.
   */
  private var userDisposable: Disposable? = null

  /**
   * Starts from a fixed page URL and appends uid and nickname, so the remark page knows whose
   * remark it edits.
   */
  private fun buildRemarkUrl(): String {
    val builder = Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/modify_remark/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fpages%2Fmodify_remark%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1").buildUpon()
    builder.appendQueryParameter("uid", profileUid)
    builder.appendQueryParameter("nickname", getDisplayName(user))
    return builder.build().toString()
  }

  private val menuItems = ArrayList<PopupAction>()
  /**
   * The x offset shifts the popup left of the button. At density 2 with a 96px button it is -360 +
   * 96 + 8 = -256px, so a 180dp-wide popup would end 4dp right of the button's right edge.
   */
  private fun showMoreMenu() {
    buildMenuItems()
    ActionPopupWindow(hostContext, menuItems, object : PopupActionListener {
      override fun onItemSelected(item: PopupAction) {
        onMenuItemClicked(item)
      }
    }).showAsDropDown(
      moreButton,
      -UIUtils2.dpToPx(hostContext, 180f).toInt() + moreButton.width + UIUtils2.dpToPx(hostContext, 4f).toInt(),
      0
    )
  }

  //举报跳转
  private fun reportUser() {
    // enter_from records whether the report started from the user's own homepage.
    val reportUrl = ChatSession("https://report.example/user_report/").addParam("report_type", "user")
      .addParam("object_id", profileUid).addParam("owner_id", profileUid).addParam("hide_nav_bar", 1).addParam("enter_from", enterFrom).build()
    SmartRouter.buildRoute(hostContext, reportUrl).open()
  }

  //跳转备注
  private fun showRemarkFragment() {
    val bulletService = BulletServiceProxy.instance
    // The cast needs hostContext to be an Activity. The fragment is added over fragment_container
    // with a tag rather than replacing what is there.
    val fragment = bulletService.provideBulletFragment(buildRemarkUrl(), hostContext as Activity, null)
    helper.fragment?.childFragmentManager?.beginTransaction()?.add(
      R.id.fragment_container,
      fragment,
      "remark_name_fragment"
    )?.commit()
  }

  /**
   * Must run before onLoadStateChanged, which reads nicknameView and appBarLayout. Touching these
   * lateinit fields earlier throws.
   */
  override fun onUserBound() {
    super.onUserBound()
    backButton = findView(R.id.back_btn)
    nicknameView = findView(R.id.nickname) as TextView
    nicknameView.paint?.isFakeBoldText = true
    moreButton = findView(R.id.showmore) as ImageView
    moreButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        showMoreMenu()
      }
    })
    findView(R.id.statusBar).visibility = if (profileViewModel.pendingRefresh) View.VISIBLE else View.GONE
    findView(R.id.statusBar).layoutParams.height =
      StatusBarUtils2.instance.getStatusBarHeight(hostContext)
    // With pendingRefresh and a 24dp status bar, the info panel's top margin is 24 + 44 = 68dp;
    // without it, just 44dp for the title bar.
    val statusBarHeight = if (profileViewModel.pendingRefresh) StatusBarUtils2.instance.getStatusBarHeight(hostContext) else 0
    (findView(R.id.info_panel).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
      statusBarHeight + UIUtils2.dpToPx(hostContext, 44f).toInt()

    // In timed refresh mode there is nothing to go back to, so the button is hidden, though its
    // listener is still set.
    if (profileViewModel.timedRefresh) {
      backButton.setGone()
    } else {
      backButton.show()
    }
    backButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        hostActivity?.onBackPressed()
      }
    })
    appBarLayout = findView(R.id.app_bar_layout) as AppBarLayout
  }

  /**
   * The nickname is set at once from the loaded user, then kept current by the user center stream.
   */
  override fun onLoadStateChanged(refreshType: RefreshType) {
    super.onLoadStateChanged(refreshType)

    nicknameView.text = getDisplayName(user)

    // Only a switch to another user scrolls the header back to fully expanded; other refreshes
    // keep the scroll position.
    if (refreshType === RefreshType.CHANGE_USER) {
      appBarLayout.setExpanded(true)
    }

    // Each load state change replaces the previous user observer registered through addDisposable.
    // Only the subscription is moved to IO.
    userDisposable?.dispose()
    addDisposable(
      IUserCenter.get().observerUser(user.uid)
        .subscribeOnIo()
        .subscribe(object : Consumer<UserStruct> {
          override fun accept(struct: UserStruct) {
            onUserUpdated(struct)
          }
        })
        .also { userDisposable = it }
    )
  }

  /**
   * Called on the IO scheduler, since only subscribeOn was applied and no observeOn.
   */
  private fun onUserUpdated(struct: UserStruct) {
    nicknameView.text = getDisplayName(struct)
  }

  /**
   * The list is reused across menu openings, so it is cleared and rebuilt from the current user
   * state each time.
   */
  private fun buildMenuItems() {
    menuItems.clear()
    if (isCurrentUser) {
      menuItems.add(PopupAction.PRIVATE)
      menuItems.add(PopupAction.SHARE)
      menuItems.add(PopupAction.LIKE)
      menuItems.add(PopupAction.SETTING)
    } else {
      menuItems.add(PopupAction.MESSAGE)
      // Each user-dependent entry also requires hasUser(). With no user, only MESSAGE, REPORT and
      // BLOCK appear.
      if (hasUser() && !isSecret(user)) {
        menuItems.add(PopupAction.SHARE)
      }

      // REMARK needs the viewer to follow this user or both to follow each other. followerStatus
      // below is compared with the enum's value instead.
      if (hasUser() && (user.followStatus == RelationStatus.FollowingStatus || user.followStatus == RelationStatus.FollowEachOtherStatus)) {
        menuItems.add(PopupAction.REMARK)
      }

      if (hasUser() && user.followerStatus == RelationStatus.FollowingStatus.value) {
        menuItems.add(PopupAction.REMOVE_FANS)
      }

      menuItems.add(PopupAction.REPORT)

      if (hasUser() && user.isBlock == true) {
        menuItems.add(PopupAction.UNBLOCK)
      } else {
        menuItems.add(PopupAction.BLOCK)
      }
    }
  }

  /**
   * Entries not handled below, if any reach here, do nothing.
   */
  private fun onMenuItemClicked(item: PopupAction) {
    when (item) {
      PopupAction.PRIVATE -> MyPrivateActivity.Companion.launch(
        hostContext,
        AccountProxy2.shared.currentUid(), null
      )

      PopupAction.LIKE -> MyFavoriteActivity.Companion().start(
        hostContext,
        AccountProxy2.shared.currentUid(), null
      )

      PopupAction.SETTING -> SmartRouter.buildRoute(hostContext, "//setting/main").open()

      PopupAction.REMARK -> {
        showRemarkFragment()
      }

      //移除粉丝
      PopupAction.REMOVE_FANS -> {
        // Each time this entry is chosen, a new subscription is made to unfollowSubject. Every
        // emission reloads the profile, and errors go to IgnoreErrorConsumer.
        fansService.showRemoveFollowerDialog(user)
        fansService.unfollowSubject.subscribe(object : Consumer<UserStruct> {
          override fun accept(struct: UserStruct) {
            profileViewModel.reload()
          }
        }, IgnoreErrorConsumer.IGNORE)
      }

      //拉黑用户
      PopupAction.BLOCK -> {
        // When logged out, the block dialog opens from the login callback after the account
        // changes.
        if (!AccountProxy2.shared.isLogin()) {
          AccountProxy2.shared.login(hostContext as FragmentActivity, null, object : AccountListenerAdapter() {
            override fun onUserChanged(struct: UserStruct) {
              blockService.showBlockDialog(user)
            }
          })
        } else {
          blockService.showBlockDialog(user)
        }
      }

      PopupAction.UNBLOCK -> blockService.unblockUser(user)
      PopupAction.REPORT -> {
        if (!AccountProxy2.shared.isLogin()) {
          AccountProxy2.shared.login(hostContext as FragmentActivity, null, object : AccountListenerAdapter() {
            override fun onUserChanged(struct: UserStruct) {
              reportUser()
            }
          })
        } else {
          reportUser()
        }
      }

      PopupAction.MESSAGE -> {
        if (!AccountProxy2.shared.isLogin()) {
          AccountProxy2.shared.login(hostContext as FragmentActivity, null, object : AccountListenerAdapter() {
            override fun onUserChanged(struct: UserStruct) {
              // The conversation opens 400ms after login on the main handler. A null secUid is
              // passed as an empty string.
              mainHandler.postDelayed(object : Runnable {
                override fun run() {
                  IMServiceProxy.instance
                    .startConversationPage(hostContext, user.secUid ?: "", HashMap())
                }
              }, 400L)
            }
          })
        } else {
          IMServiceProxy.instance.startConversationPage(hostContext, user.secUid ?: "", HashMap())
        }
      }

      // The share scene depends on whether the profile is the viewer's own. hostActivity!! throws
      // if the fragment has no activity.
      PopupAction.SHARE -> {
        val scene = if (isCurrentUser) {
          ShareScene.SELF_PROFILE
        } else {
          ShareScene.OTHER_PROFILE
        }
        ShareFacade.INSTANCE.show(
          hostActivity!!.supportFragmentManager,
          scene,
          UserShareItem(user),
          ShareToFriendAction
        )
      }

      else -> {
      }

    }
  }

  /**
   * Bound to the main looper, so the delayed chat launch runs on the UI thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Passed to ShareFacade to set a fixed title on the share parameters.
   */
  object ShareToFriendAction : (IShare.ShareParams) -> Unit {
    override fun invoke(kShareParams: IShare.ShareParams) {
      kShareParams.title = "分享给朋友"
    }
  }

  /**
   * Used as the error callback of subscribe, so errors arrive here and are dropped.
   */
  class IgnoreErrorConsumer<T> : Consumer<T> {
    companion object {
      val IGNORE = IgnoreErrorConsumer<Any?>()
    }

    override fun accept(t: T) {
      ignoreError(t as Throwable)
    }

    private fun ignoreError(e: Throwable) {
    }
  }
}
