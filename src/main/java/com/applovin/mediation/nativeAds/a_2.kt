/*
 * Routes a view click to one of many unrelated screens, dialogs and helpers, chosen by the index
 * given at construction together with the object the click acts on. Each construction pairs a
 * target with the branch that casts it, so a mismatched pair throws ClassCastException only at
 * click time, and any index above 18 falls to the last branch, which expects a
 * VirusScanAnimFragment. Most branches log an analytics event and then open a screen or dialog;
 * others flip a stored flag and push it to the UI. The listener keeps no mutable state of its own:
 * every branch reads or writes state held by its target, by FileStore, or by singletons such as
 * Analytics and AppUtils.
 */
package com.applovin.mediation.nativeAds

import app.adapters.SelectableAdapter
import app.adjust.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.v0_2
import app.card.BaseCard
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.cusview.PermissionView
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.dialog.FiveStarDialog
import com.lemon.cleaner.app.filecleaner.folder.FolderCleanActivity
import com.lemon.cleaner.app.filecleaner.folder.FolderUiState
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity
import com.lemon.cleaner.app.fc.ui.ItemSelectActivity
import com.lemon.cleaner.app.fc.ui.VirusAppsActivity
import com.lemon.cleaner.app.fc.ui.TrashCleanActivity
import com.lemon.cleaner.app.fc.ui.VideoCleanActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressRecordActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoListActivity
import com.lemon.cleaner.app.main.HomeFragmentGuide
import com.lemon.cleaner.app.main.guide.CleanScanAnimFragment
import com.lemon.cleaner.app.main.guide.SimilarPhotoCleanAnimFragment
import com.lemon.cleaner.app.main.guide.VirusScanAnimFragment
import com.lemon.cleaner.app.tool.BindingViewHolder
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.GsonUtils
import com.lemon.cleaner.lib.utils.MarketUtils
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import binding.C0Binding
import binding.AbBinding
import binding.ButtonBinding
import app.notification.PermissionDialogManager
import app.clean.result.ResultPresenter
import app.clean.result.TrashClearPresenter
import app.clean.result.TrashDialogClickListener
import app.clean.result.TrashDialogKeyListener
import app.clean.result.VideoCleanPresenter
import app.clean.result.VideoDialogClickListener
import app.clean.result.VideoDialogKeyListener
import cleaner.locale.SizeFormatter
import app.retention.CrashShield
import storage.FileStore
import melmedex.TrustStore

// Shared click listener: the index selects which kind of captured target handles the click.
class a_2(
        @JvmField val b: Any,
        @JvmField val a: Int
) : View.OnClickListener {

    /**
     * The clicked view may be null, and only branch 11 uses it, passing it on to the adapter's own
     * listener.
     */
    override fun onClick(view: View?) {
        when (a) {
            0 -> (b as MaxNativeAd).performClick()
            1 -> (b as WebDialog).cancel()
            2 -> (b as DeviceAuthDialog).onCancel()
            3 -> {
                val popup = b as ToolTipPopup
                // Once CrashShield has recorded a failure for ToolTipPopup, dismiss is skipped on
                // every later click; a throw from dismiss is handed to CrashShield.shield instead
                // of leaving onClick.
                if (!CrashShield.isShielded(ToolTipPopup::class.java)) {
                    try {
                        popup.dismiss()
                    } catch (e: Throwable) {
                        CrashShield.shield(ToolTipPopup::class.java, e)
                    }
                }
            }
            4 -> {
                val target = b as PermissionView
                // The permission callback runs first, whether or not a settings screen can be
                // opened afterwards.
                target.mOnPermClickListener?.onPermClick()
                val ctx = target.context
                // An AppCompatActivity context uses PermissionDialogManager's helper, while any
                // other context builds the intent here; in both paths nothing opens when
                // getInstance() returns null, though the event at the end is still logged.
                if (ctx is AppCompatActivity) {
                    if (PermissionDialogManager.getInstance() == null) {
                    } else {
                        PermissionDialogManager.openNotificationSettings(ctx)
                    }
                } else if (PermissionDialogManager.getInstance() == null) {
                } else {
                    try {
                        val intent = Intent()
                        // API 26 and later send only the package name, while older releases get a
                        // different action and also the app's uid as a second extra.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.action = StringDecoder.decode("", "")
                            intent.putExtra(StringDecoder.decode("", ""), ctx.packageName)
                        } else {
                            intent.action = StringDecoder.decode("", "")
                            intent.putExtra(StringDecoder.decode("", ""), ctx.packageName)
                            intent.putExtra(StringDecoder.decode("", ""), ctx.applicationInfo.uid)
                        }
                        // startActivity throws ActivityNotFoundException when no activity handles
                        // the action, which sends control to the fallback below.
                        ctx.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Fall back to the app's details page in system settings
                        runCatching {
                            val intent = Intent().also { intent ->
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = StringDecoder.decode("", "")
                                intent.data = Uri.fromParts(StringDecoder.decode("", ""), ctx.packageName, null)
                            }
                            ctx.startActivity(intent)
                        }
                    }
                }
                // Logged once per click, tagged with the view's from value, whichever path opened
                // a screen or failed.
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), target.from)
            }
            5 -> {
                val dialog = b as FiveStarDialog
                // Any rating under 5, such as 4.5 or 0, leads to the share chooser; only a full 5
                // confirms through the listener, writes the stored flag and opens the store page.
                // binding!! throws if the dialog has no binding yet.
                if ((dialog.binding!! as C0Binding).ratingBar.getRating() < 5) {
                    v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
                    val context = dialog.requireContext()
                    context.startActivity(Intent(context, ShareChooserActivity::class.java))
                } else {
                    dialog.listener?.onConfirm()
                    Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    FileStore.putBoolean("", null, true)
                    MarketUtils.openMarket(dialog.context, dialog.requireContext().packageName, StringDecoder.decode("", ""))
                }
                // Dismissed on both paths; the state-loss variant avoids the exception a plain
                // dismiss raises after the host has saved its instance state.
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val vm = (b as FolderCleanActivity).viewModel
                // Setting the state to Idle and clearing the selection together leaves the folder
                // screen with no items marked.
                vm.uiState.setValue(FolderUiState.Idle)
                vm.selectedItems().clear()
            }
            7 -> {
                val ac = b as VirusAppsActivity
                // The same source and extra values are logged and then sent to the selection
                // screen, the source normalized by StatisticsReporter first.
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ac.source, ac.extra)
                val category = ac.source
                val targetPackage = ac.extra
                val intent = Intent(ac, ItemSelectActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), targetPackage)
                intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(category))
                // Branch 9 finishes ItemSelectActivity with RESULT_OK, which is what returns to
                // this activity under request code 1002.
                ac.startActivityForResult(intent, 1002)
            }
            8 -> {
                val ac = b as VideoCleanActivity
                // When AppUtils reports the click is not allowed, or the presenter has no binding,
                // no dialog is built.
                if (AppUtils.getInstance().isClickAllowed()) {
                    val presenter = ac.resourceHolder as VideoCleanPresenter
                    if (presenter.hasBinding()) {
                        val builder = CommonDialog.Builder()
                        // activity!! throws NullPointerException when the presenter holds no
                        // activity.
                        val act = presenter.activity!!
                        val host = act as VideoCleanActivity
                        val config = builder.config
                        config.title = host.getString(R.string.d5)
                        config.message = host.getString(R.string.lq)
                        // The formatted selected size becomes the confirm text; the cancel and
                        // back-key handlers are built with 0 and the confirm handler with 1.
                        val sizeText: String = SizeFormatter.formatSize(presenter.getSelectedSize())
                        presenter.clearingDialog = builder.build()
                        config.positiveText = sizeText
                        builder.setContentColor()
                        builder.setCancelButton(host.getString(R.string.ld), VideoDialogClickListener(presenter, 0))
                        config.keyListener = VideoDialogKeyListener(presenter, 0)
                        builder.setConfirmButton(host.getString(R.string.lc), VideoDialogClickListener(presenter, 1))
                        // The dialog is kept on presenter.clearingDialog, shown under
                        // VideoCleanPresenter.TAG, and the click is reported after it is shown.
                        presenter.clearingDialog!!.show(host.supportFragmentManager, VideoCleanPresenter.TAG)
                        StatisticsReporter.reportEventI(act)
                    }
                }
            }
            9 -> {
                val ac = b as ItemSelectActivity
                var result: String? = null
                // If serialization throws, the message is logged and result stays null, and that
                // null is still written under TrustStore.KEY.
                try {
                    result = GsonUtils.gson.toJson(ac.selectedPaths)
                } catch (e: Exception) {
                    Logger.log("", e.message)
                }
                FileStore.putString(TrustStore.KEY, result, null)
                // One call per selected path; an empty list writes the stored value but makes no
                // calls.
                for (path in ac.selectedPaths!!) {
                    com.applovin.mediation.adapters.a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), path)
                }
                // The result is set before finish so the caller receives RESULT_OK with request
                // code 1002.
                ac.setResult(Activity.RESULT_OK)
                ac.finish()
            }
            10 -> {
                val ac = b as TrashCleanActivity
                if (AppUtils.getInstance().isClickAllowed()) {
                    val presenter = ac.resourceHolder as TrashClearPresenter
                    if (presenter.hasBinding()) {
                        // A null activity or one already finishing ends the click with no dialog
                        // and no report.
                        val act = presenter.activity
                        if (act != null) {
                            val host = act as TrashCleanActivity
                            if (!host.isFinishing) {
                                val builder = CommonDialog.Builder()
                                val config = builder.config
                                config.title = host.getString(R.string.d5)
                                config.message = host.getString(R.string.lq)
                                val sizeText: String = SizeFormatter.formatSize(presenter.totalSize)
                                presenter.confirmDialog = builder.build()
                                config.positiveText = sizeText
                                builder.setContentColor()
                                builder.setCancelButton(host.getString(R.string.ld), TrashDialogClickListener(presenter, 0))
                                config.keyListener = TrashDialogKeyListener(presenter, 0)
                                builder.setConfirmButton(host.getString(R.string.lc), TrashDialogClickListener(presenter, 1))
                                // Here the click is reported before the dialog is shown, and the
                                // dialog is kept on presenter.confirmDialog.
                                StatisticsReporter.reportEventI(act)
                                presenter.confirmDialog!!.show(host.supportFragmentManager, StringDecoder.decode("", ""))
                            }
                        }
                    }
                }
            }
            // A null clickListener makes this click do nothing.
            11 -> {
                (b as SelectableAdapter).clickListener?.onClick(view)
            }
            12 -> {
                val ac = b as PhotoListActivity
                (ac.binding!! as AbBinding).actionButton.isPressed = true
                (ac.binding!! as AbBinding).actionButton.performClick()
            }
            13 -> {
                val ac = b as PhotoCompressRecordActivity
                // The flag defaults to true and each click inverts it: a stored true logs the
                // event from the else branch, stores false, unchecks the box and sets
                // mDeleteOriginal to false.
                val select = FileStore.getBoolean("", "", true)
                val analytics = Analytics.getInstance()
                val event: String
                val category: String
                val action: String
                if (!select) {
                    event = StringDecoder.decode("", "")
                    category = ""
                    action = ""
                } else {
                    event = StringDecoder.decode("", "")
                    category = ""
                    action = ""
                }
                v0_2.B(category, action, analytics, event)
                val newVal = !select
                // The new value is stored before the checkbox and compression option are updated,
                // so all three agree after the click.
                FileStore.putBoolean("", "", newVal)
                (ac.binding!! as binding.AgBinding).deleteOriginCheckBox.isChecked = newVal
                // A fresh option object is built with only mDeleteOriginal set here;
                // photoCompress!! throws if the activity has none.
                val option = IPhotoCompressBase.PhotoCompressOption()
                option.mDeleteOriginal = newVal
                val base: IPhotoCompressBase = ac.photoCompress!!
                base.setOption(option)
            }
            // The presenter is passed to a static method rather than called as an instance.
            14 -> ResultPresenter.startClean(b as ResultPresenter)
            15 -> {
                val fragment = b as HomeFragmentGuide
                // Branches 15 and 16 differ only in where the context comes from: the fragment
                // here, the bound button's container view in 16.
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
                MonApplicationSettingActivity.start(fragment.requireContext(), StringDecoder.decode("", ""))
            }
            16 -> {
                val holder = b as BindingViewHolder<*>
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
                MonApplicationSettingActivity.start((holder.binding as ButtonBinding).container.context, StringDecoder.decode("", ""))
            }
            17 -> {
                val fragment = b as CleanScanAnimFragment
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", ""))
                val key = StringDecoder.decode("", "")
                // BaseCard.create can return null, in which case nothing is selected; branches 17,
                // 18 and the else branch differ only in the fragment type cast.
                val card: BaseCard? = BaseCard.create(fragment.requireActivity(), key)
                card?.setSelected(true)
            }
            18 -> {
                val fragment = b as SimilarPhotoCleanAnimFragment
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", ""))
                val key = StringDecoder.decode("", "")
                val card: BaseCard? = BaseCard.create(fragment.requireActivity(), key)
                card?.setSelected(true)
            }
            else -> {
                val fragment = b as VirusScanAnimFragment
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", ""))
                val key = StringDecoder.decode("", "")
                val card: BaseCard? = BaseCard.create(fragment.requireActivity(), key)
                card?.setSelected(true)
            }
        }
    }
}
