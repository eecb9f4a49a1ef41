/*
 * The README's start command (a tool, not a test: the default test run leaves it out by its name).
 * It does the host's part: starts the stand-in servers and points the app's clients at them, boots
 * the app under Robolectric as Android does (the manifest's content providers and application, then
 * the launcher activity, or the activity that the manifest's intent filters resolve -Dstart.link
 * to), follows the activities that the app starts, plays the steps of -Dstart.steps, and after each
 * prints what the screen shows and writes a PNG of it into -Dstart.out (default app/target/start).
 */
package start

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import standin.hitlog.HitLog
import standin.pdf.ShadowPdfRenderer
import java.io.File
import java.lang.reflect.Method
import java.net.BindException
import java.time.Duration

@RunWith(StartApp.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class StartApp {

    /** Starts the stand-ins before Robolectric makes the application, and has it install the manifest's content providers first, as Android does. */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // Both steps must come before super.beforeTest, which creates the application that
            // reads the settings and installs the providers.
            startStandIns()
            val environment = (sandbox as AndroidSandbox).testEnvironment
            // Called by name through reflection, so the lookup fails at run time if the
            // environment has no such method.
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        private fun startStandIns() {
            val (cinema, ads, collector) = StandIns.start()
            val hitLog = try {
                "http://127.0.0.1:${HitLog.start(8094).address.port}/ (the app's default address)"
            } catch (e: BindException) {
                "not started: port 8094 is taken"
            }
            // Android creates a service that the app binds; Robolectric does when asked to.
            System.setProperty("robolectric.bindRealServices", "true")
            println("stand-ins: cinema API $cinema (cinema.api.url), ad server $ads (melsadex.adserver.url),")
            println("           collector $collector (estat.auth.url), hit log $hitLog")
        }
    }

    /** An activity of the task, with the intent and request code it was started with and the one that started it. */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val caller: Activity?) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val app = RuntimeEnvironment.getApplication()
    private val task = mutableListOf<Screen>()
    /**
     * A relative path resolves against the working directory.
     */
    private val out = File(System.getProperty("start.out", "target/start")).absoluteFile
    private var shots = 0
    private var lastToast: CharSequence? = null
    /** The home key was pressed: the device shows its home screen and the app's task is behind it. */
    private var background = false

    @Test
    fun start() {
        // A missing property gives no steps. Blank entries between ';' are dropped.
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // All steps are checked before the app boots, so a mistyped step fails at once. "type:"
        // needs an '=', and "alarm:" must match exactly.
        steps.firstOrNull { !it.startsWith("tap:") && !it.startsWith("web:") && !it.startsWith("link:") && !(it.startsWith("type:") && it.contains('=')) &&
            !it.startsWith("notification:") && it !in listOf("alarm:", "back", "home", "launcher") }?.let {
            throw IllegalArgumentException("step \"$it\": a step is tap:TEXT, tap:@id/NAME, type:NAME=TEXT, web:FORM, link:URL, alarm:, notification:TEXT, back, home or launcher")
        }
        out.mkdirs()
        // Old pictures are removed, so the folder holds only this run's numbered shots.
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        println("application: ${app.javaClass.name}")
        // The network and display are set up before the first activity reads them.
        online()
        device()
        val link = System.getProperty("start.link").orEmpty()
        val first = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        } else {
            // BROWSABLE is the category a browser adds when it follows a link.
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // A request code of -1 means no result is sent back.
        if (!open(first, -1, null)) throw AssertionError("no activity of the manifest opens ${first.toUri(0)}")
        settle()
        show("start")
        for (step in steps) {
            println()
            println("step: $step")
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("web:") -> web(step.removePrefix("web:"))
                step.startsWith("link:") -> link(step.removePrefix("link:"))
                step == "alarm:" -> alarm()
                step.startsWith("notification:") -> notification(step.removePrefix("notification:"))
                step == "back" -> back()
                step == "home" -> home()
                step == "launcher" -> launcher()
                else -> type(step.removePrefix("type:"))
            }
            settle()
            show(step)
        }
    }

    /** Starts the activity that Android would start for the intent; false if no activity of the app handles it. */
    private fun open(intent: Intent, requestCode: Int, caller: Activity?, options: android.os.Bundle? = null): Boolean {
        val pm = app.packageManager
        // An explicit component is looked up directly, and getActivityInfo throws for an unknown
        // one. Otherwise the intent is resolved. Launcher intents use flags 0 because
        // MATCH_DEFAULT_ONLY requires CATEGORY_DEFAULT, which launcher filters usually lack.
        val info: ActivityInfo? = intent.component?.let { runCatching { pm.getActivityInfo(it, 0) }.getOrNull() }
            ?: pm.resolveActivity(intent, if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) 0 else PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        // Activities of other packages are never opened. The caller gets false.
        if (info == null || info.packageName != app.packageName) {
            println("-> ${intent.toUri(0)}: no activity of the app handles it")
            return false
        }
        val type = try {
            // The class is loaded without being initialized. Only its type is needed at this
            // point.
            Class.forName(info.name, false, javaClass.classLoader).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            throw AssertionError("${info.name}, which the manifest names to open ${intent.toUri(0)}, is not in the build", e)
        }
        println("-> ${info.name}  (${intent.toUri(0)})")
        val flags = intent.flags
        // singleTask is played here as singleTop plus clearTop within this single task.
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP ||
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        val clearTop = flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        // As on Android, CLEAR_TASK acts only together with NEW_TASK. The finished screens are
        // removed later by tidy.
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            task.forEach { it.activity.finish() }
        }
        val existing = task.lastOrNull { it.activity.javaClass == type && !it.activity.isFinishing }
        // An existing instance is reused when clearTop is set, or when singleTop is set and it is
        // the top. The screens above it are finished.
        if (existing != null && (clearTop || singleTop && existing === task.last())) {
            task.subList(task.indexOf(existing) + 1, task.size).forEach { it.activity.finish() }
            if (singleTop) {
                // tidy removes the finished screens above and resumes the existing one before it
                // gets the new intent.
                tidy()
                existing.controller.newIntent(intent)
                return true
            }
            // clearTop without singleTop recreates the activity: the old instance finishes and a
            // new one is built below.
            existing.activity.finish()
        }
        // The screen below is paused before the new one is set up.
        val below = task.lastOrNull()?.takeIf { !it.stopped } // a stopped one (behind the home screen) stays so
        below?.controller?.pause()
        val started = Intent(intent).setComponent(ComponentName(info.packageName, info.name))
        task += Screen(com.gardenor.ccgsocle.Screens.withSceneTransition(Robolectric.buildActivity(type, started), options).setup(), intent, requestCode, caller)
        // Under a translucent activity, the one below stays paused rather than stopped, because it
        // still shows.
        below?.takeIf { !translucent(task.last().activity) }?.let { it.controller.stop(); it.stopped = true }
        return true
    }

    /** Whether the activity's window lets the one below show through (a translucent theme): Android then only pauses that one, and draws it. */
    private fun translucent(activity: Activity) = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }

    /** Takes the finished activities out of the task as Android does: the one below the top comes back, with the result it asked for. */
    private fun tidy() {
        // Walks a reversed copy, top first, so the task can be changed inside the loop and
        // task.last() follows each removal.
        for (screen in task.toList().asReversed()) {
            if (!screen.activity.isFinishing) continue
            val top = screen === task.last()
            // Only the top screen was resumed. The ones under it are already paused.
            if (top) screen.controller.pause()
            task.remove(screen)
            // A result is delivered only for a request code of 0 or more, and only if the caller
            // is still in the task.
            if (screen.requestCode >= 0 && task.any { it.activity === screen.caller }) {
                val result = shadowOf(screen.activity)
                shadowOf(screen.caller).receiveResult(screen.intent, result.resultCode, result.resultIntent)
            }
            // Once the top is gone, the new top comes back: restarted if it was stopped, then
            // resumed.
            if (top) task.lastOrNull()?.let {
                if (it.stopped) it.controller.restart()
                it.controller.resume()
                it.stopped = false
            }
            // A screen that is already stopped is not stopped again. Every removed screen is
            // destroyed.
            if (!screen.stopped) screen.controller.stop()
            screen.controller.destroy()
        }
    }

    /** Opens the activities that the app has started since the last call, in the order it started them (an activity that finishes at once hands on to them). */
    private fun follow() {
        // Repeats on the new top, because an activity that opens may itself start others while it
        // is set up.
        while (true) {
            val screen = task.lastOrNull() ?: return
            val current = screen.activity
            // The shadow hands started activities back last first. Reversed, they open in the
            // order the app started them.
            val started = generateSequence { shadowOf(current).nextStartedActivityForResult }.toList().asReversed()
            if (started.isEmpty()) break
            for (next in started) {
                // A permission request is a system dialog, not an activity of the app, so it is
                // answered here.
                if (next.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) answerPermissions(screen, next.intent) else open(next.intent, next.requestCode, current, next.options)
            }
        }
        tidy()
    }

    /** The device is on line: its network gives access to the Internet, checked (Robolectric's default network is not checked). */
    private fun online() {
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network there is nothing to mark as online.
        val network = manager.activeNetwork ?: return
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        // Callbacks the app has already registered are told of the change, because they would not
        // see it otherwise.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /**
     * The device's display and camera: an activity is shown on the display (Robolectric gives its
     * context none), and with -Dstart.camera=TEXT the device has a back camera that sees TEXT as a
     * QR code (standin.camera.CameraFeed).
     */
    private fun device() {
        com.gardenor.ccgsocle.Screens.showOnDisplay(app)
        if (System.getProperty("start.camera") != null) {
            // Camera 0 is registered as a back-facing camera only when a QR text is given.
            org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK })
        }
    }

    /** A shown texture view gets its surface; the camera that the barcode scanner has opened shows its next frame (true while it does). */
    private fun camera(): Boolean {
        val views = windows().flatMap { shown(it) }
        // A texture view whose listener waits for a surface gets one and is told it is available,
        // at its laid-out size.
        views.filterIsInstance<android.view.TextureView>().filter { it.surfaceTexture == null && it.surfaceTextureListener != null }.forEach {
            val texture = android.graphics.SurfaceTexture(0)
            it.setSurfaceTexture(texture)
            it.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, it.width, it.height)
        }
        val text = System.getProperty("start.camera") ?: return false
        val instance = views.filterIsInstance<com.journeyapps.barcodescanner.CameraPreview>().firstOrNull()?.cameraInstance ?: return false
        // Reaches private members of the scanner library by name. Both names must match that
        // library.
        val manager = instance.javaClass.getDeclaredMethod("getCameraManager").apply { isAccessible = true }.invoke(instance)
        // Returning true while the camera is not yet open or not previewing keeps settle waiting.
        val camera = manager.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as android.hardware.Camera? ?: return true
        if (!shadowOf(camera).isPreviewing) return true
        val size = camera.parameters.previewSize
        // Each call feeds one frame, sized to the preview, that shows the text as a QR code.
        shadowOf(camera).invokePreviewCallback(standin.camera.CameraFeed.frame(text, size.width, size.height))
        return true
    }

    /**
     * The system's permission dialog, answered as a user who allows: the activity is paused under the
     * dialog, the permissions are granted, the activity gets the result of the request that opened
     * the dialog and is resumed (a request made while the dialog was open got an empty answer at once).
     */
    private fun answerPermissions(screen: Screen, request: Intent) {
        val permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        println("-> permission request ${permissions.joinToString()}: allowed")
        // The order pause, grant, result, resume mirrors the dialog covering the activity and then
        // closing.
        screen.controller.pause()
        shadowOf(app).grantPermissions(*permissions)
        shadowOf(screen.activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
        screen.controller.resume()
    }

    /** Lets the main looper run, with its clock following the real time, until the screen has not changed for a while and shows nothing loading (at most 30 s). */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var last = ""
        var same = 0L
        var spent = 0L
        while (spent < 30_000) {
            looper.idle()
            follow()
            // A frame is drawn and dropped on each pass, so animations that advance when drawn
            // move on.
            frame()?.recycle()
            // A snapshot of the screen. The task size is added so that a change of activity counts
            // as a change even when the text is the same. While the camera feeds frames the
            // snapshot counts as loading, so settle keeps feeding until the scanner stops or 30 s
            // pass.
            val now = screenLines().joinToString("\n") + task.size + (if (camera()) LOADING else "")
            if (now == last) same += SLICE else same = 0
            last = now
            // Returns once at least 1 s has passed and the screen has been unchanged for 1.5 s (30
            // passes of 50 ms) with nothing loading. Any change resets the count.
            if (spent >= 1000 && same >= 1500 && !now.contains(LOADING)) return
            // The real sleep lets network threads progress, and the looper's clock is then moved
            // by the same 50 ms, so main-thread timers follow real time.
            Thread.sleep(SLICE)
            looper.idleFor(Duration.ofMillis(SLICE))
            spent += SLICE
        }
        println("(the screen is still changing or loading after 30 s)")
    }

    /** The windows of the top activity: its own, then its dialogs and pop-ups, bottom to top. */
    private fun windows(): List<View> {
        // Behind the home screen the app has no windows, so the screen lists nothing.
        val activity = task.lastOrNull()?.activity?.takeIf { !background } ?: return emptyList()
        val global = WindowManagerGlobal.getInstance()
        val decor = activity.window.decorView
        return global.viewRootNames.mapNotNull { global.getRootView(it) }
            .filter { root -> root.isShown && (root.layoutParams as? WindowManager.LayoutParams)?.token.let { it === activity.window.attributes.token || it === decor.windowToken } }
            .sortedBy { if (it === decor) 0 else 1 }
    }

    /** The visible views of the window, in the order of its tree. */
    private fun shown(root: View): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            // getGlobalVisibleRect is false for a view clipped entirely off the screen, so its
            // whole subtree is skipped.
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return views
    }

    /**
     * NO_ID gives null. An id that is not a resource, such as a generated one, throws on lookup
     * and also gives null.
     */
    private fun idName(view: View): String? = if (view.id == View.NO_ID) null else try {
        val res = view.resources
        (if (res.getResourcePackageName(view.id) == "android") "@android:id/" else "@id/") + res.getResourceEntryName(view.id)
    } catch (e: Exception) {
        null
    }

    /** One line for each view that shows a text or can be told apart by a person. */
    private fun screenLines(): List<String> {
        val lines = mutableListOf<String>()
        for (root in windows()) {
            val decor = task.last().activity.window.decorView
            // A pop-up is anchored to the decor's window token. Any other extra window is treated
            // as a dialog.
            if (root !== decor) lines += if ((root.layoutParams as WindowManager.LayoutParams).token === decor.windowToken) "  ── pop-up ──" else "  ── dialog ──"
            for (view in shown(root)) {
                val text = (view as? TextView)?.text?.toString()?.trim().orEmpty()
                val editable = view is TextView && view.onCheckIsTextEditor() && view.isEnabled
                // The first matching rule labels the view. A view that no rule matches is left off
                // the screen.
                val label = when {
                    text.isNotEmpty() -> "\"$text\""
                    editable -> "[field${(view as TextView).hint?.let { " \"$it\"" } ?: ""}]"
                    !view.contentDescription.isNullOrBlank() -> "(${view.contentDescription})"
                    view is ProgressBar && view.isIndeterminate || view is SwipeRefreshLayout && view.isRefreshing -> LOADING
                    view is WebView -> "[web page ${shadowOf(view).lastLoadedUrl}]"
                    view.isClickable && view.id != View.NO_ID && view !is ViewGroup -> "[${view.javaClass.simpleName}]"
                    else -> continue
                }
                val marks = listOfNotNull(
                    idName(view),
                    if (view is CompoundButton || view is CheckedTextView) (if ((view as Checkable).isChecked) "[x]" else "[ ]") else null,
                    if (editable && text.isNotEmpty()) "field" else null,
                    if (!view.isEnabled) "disabled" else null,
                )
                lines += "  $label" + (if (marks.isEmpty()) "" else "  " + marks.joinToString(" "))
            }
        }
        return lines
    }

    /** Prints the screen and writes its picture. */
    private fun show(label: String) {
        val top = task.lastOrNull()
        val name = if (background) "(the device's home screen: the app is in the background)" else top?.activity?.javaClass?.name ?: "(no activity: the app has closed)"
        println("screen${if (label == "start") "" else " after \"$label\""}: $name")
        screenLines().forEach { println(it) }
        notificationLines().forEach { println(it) }
        val toast = ShadowToast.getTextOfLatestToast()
        // A toast is printed only when its text differs from the last one seen, so the same toast
        // shown twice in a row prints once.
        if (toast != null && toast != lastToast) println("  toast: \"$toast\"")
        lastToast = toast
        // No picture is written when no activity is shown or the decor has not been laid out.
        val bitmap = frame() ?: return
        // Two-digit shot number, then the label with each run of non-letters and non-digits turned
        // into '_', up to 40 chars: "tap:@id/login" gives "01-tap_id_login.png".
        val file = File(out, "%02d-%s.png".format(shots++, label.replace(Regex("[^\\p{L}\\p{N}]+"), "_").trim('_').take(40)))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: $file")
    }

    /** The display's picture: the top activity's windows drawn, as the device draws them each frame (a drawer that opens slides as it is drawn). */
    private fun frame(): Bitmap? {
        val decor = task.lastOrNull()?.activity?.takeIf { !background }?.window?.decorView
        if (decor == null || decor.width == 0 || decor.height == 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Under a translucent top, the activity below is drawn first so it shows through.
        if (translucent(task.last().activity)) task.getOrNull(task.size - 2)?.activity?.window?.decorView?.draw(canvas)
        for (root in windows()) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (root !== decor && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // The dim is black at dimAmount of full alpha: 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            // A window smaller than the display is centred: a 600 px dialog on the 720 px-wide
            // screen is drawn 60 px in.
            canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** A tap at the middle of the view that shows the text (or has the id), as a finger would make it. */
    private fun tap(target: String) {
        // "@" selects by id. Otherwise the view's text, or its content description, must match,
        // exactly first and then ignoring case.
        fun find(views: List<View>) = if (target.startsWith("@")) {
            views.firstOrNull { idName(it) == target }
        } else {
            fun shown(view: View) = ((view as? TextView)?.text ?: view.contentDescription)?.toString()?.trim()
            views.firstOrNull { shown(it) == target } ?: views.firstOrNull { shown(it).equals(target, ignoreCase = true) }
        }
        // A view that the screen would show once scrolled to is scrolled to first, as a finger would.
        fun all(view: View): List<View> = if (!view.isShown) emptyList() else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        // A view found only when clipped views are included is scrolled on screen at once. Idling
        // and drawing then update its position before the search runs again.
        if (find(windows().asReversed().flatMap { shown(it) }) == null) find(windows().asReversed().flatMap { all(it) })?.let {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            frame()
        }
        // The topmost window is searched first, so a dialog's view wins over one under it.
        val view = find(windows().asReversed().flatMap { shown(it) }) ?: throw AssertionError("nothing on the screen shows \"$target\"")
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN, then UP 50 ms later, both at the centre of the view's visible part.
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, rect.exactCenterX(), rect.exactCenterY(), 0)
            // Dispatched from the root window so that parents can intercept the touch as they
            // would on a device.
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Types the text into the field with the id, as the keyboard would, in place of what it held. */
    private fun type(step: String) {
        // The limit of 2 keeps any '=' in the text as part of it.
        val (id, text) = step.split('=', limit = 2)
        val name = if (id.startsWith("@")) id else "@id/$id"
        val view = windows().asReversed().flatMap { shown(it) }.firstOrNull { idName(it) == name }
        // When the id names a container, the first editable text view inside it is used.
        val field = view as? TextView ?: (view as? ViewGroup)?.let { group -> shown(group).firstOrNull { it is TextView && it.onCheckIsTextEditor() } } as? TextView
            ?: throw AssertionError("no field $name on the screen")
        field.requestFocus()
        val connection = field.onCreateInputConnection(EditorInfo()) ?: throw AssertionError("$name takes no typing")
        (field.text as? Spannable)?.let { Selection.setSelection(it, 0, it.length) }
        // A cursor position of 1 leaves the cursor after the committed text.
        connection.commitText(text, 1)
    }

    /** The web view of the screen (it may be hidden while its page loads). */
    private fun webView(): WebView {
        // Unlike shown(), this search also finds hidden views.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return windows().asReversed().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no web page on the screen")
    }

    /**
     * The browser engine's part for the web page on the screen: fetches its address (sending the
     * form NAME=VALUE&..., if given, and following its redirection), then tells the web view's client
     * that the page it ended on has started and finished loading.
     */
    private fun web(form: String) {
        val webView = webView()
        val connection = java.net.URL(shadowOf(webView).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        // Writing a body turns the request into a POST. The form is sent as raw bytes.
        if (form.isNotEmpty()) connection.apply { doOutput = true }.outputStream.use { it.write(form.toByteArray()) }
        // Reading the body sends the request and follows redirects, after which the connection's
        // url is the address it ended on.
        connection.inputStream.use { it.readBytes() }
        val loaded = connection.url.toString()
        println("-> web page ${connection.responseCode} $loaded")
        shadowOf(webView).webViewClient.onPageStarted(webView, loaded, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, loaded)
    }

    /** The shown web page follows a link to the address (relative to the page's), as a tap on it would: its client may take it, else the page loads it. */
    private fun link(target: String) {
        val web = webView()
        val url = java.net.URI(shadowOf(web).lastLoadedUrl.orEmpty()).resolve(target).toString()
        // A client that returns true takes the link. With no client, or false, the web view loads
        // it.
        if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, url) != true) web.loadUrl(url)
    }

    /** The notifications that the app has posted and that are still there: channel, title and text. */
    private fun notificationLines(): List<String> = app.getSystemService(NotificationManager::class.java).activeNotifications.map {
        "  notification [${it.notification.channelId}] " + listOfNotNull(title(it.notification), text(it.notification)).joinToString(" ") { t -> "\"$t\"" }
    }

    private fun title(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun text(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * The device's clock reaches the app's next alarm, which AlarmManager delivers: its pending
     * intent's broadcast goes to the receiver that the manifest declares (a new one, as Android makes
     * for each broadcast), and the services that the receiver starts run. An alarm whose pending
     * intent the app has cancelled is gone, as on the device.
     */
    private fun alarm() {
        val manager = app.getSystemService(AlarmManager::class.java)
        // Alarms whose pending intent the app has cancelled are removed first, so the next alarm
        // is one still set.
        shadowOf(manager).scheduledAlarms.filter { it.operation != null && shadowOf(it.operation).isCanceled }.forEach { manager.cancel(it.operation) }
        val alarm = shadowOf(manager).peekNextScheduledAlarm() ?: return println("-> the app has set no alarm")
        val rtc = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP
        // An RTC alarm is measured against the wall clock, any other type against the time since
        // boot. An alarm already due does not move the clock.
        val wait = alarm.triggerAtTime - if (rtc) System.currentTimeMillis() else SystemClock.elapsedRealtime()
        if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait))
        val at = if (rtc) java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(java.time.Instant.ofEpochMilli(alarm.triggerAtTime).atZone(java.time.ZoneId.systemDefault())) else "${alarm.triggerAtTime} ms after boot"
        val operation = alarm.operation ?: return println("-> alarm at $at: a listener of the app, not delivered")
        // Removed before delivery, so each alarm is delivered only once.
        manager.cancel(operation)
        // EXTRA_ALARM_COUNT is 1, as for a single delivery.
        val intent = Intent(shadowOf(operation).savedIntent).putExtra(Intent.EXTRA_ALARM_COUNT, 1)
        // Seconds are dropped: 90061000 ms prints "1 d 1 h 1 min".
        println("-> alarm at $at (the clock moved on ${Duration.ofMillis(wait.coerceAtLeast(0)).let { "%d d %d h %d min".format(it.toDays(), it.toHoursPart(), it.toMinutesPart()) }}): ${intent.toShortString(false, true, false, false)}")
        if (!shadowOf(operation).isBroadcastIntent) return println("-> not a broadcast: not delivered")
        // count() drains services started earlier, so only the ones this receiver starts are run
        // after it.
        generateSequence { shadowOf(app).nextStartedService }.count() // those started before are not the alarm's
        // Only the first matching receiver gets the broadcast.
        val info = app.packageManager.queryBroadcastReceivers(intent, 0).firstOrNull()?.activityInfo ?: return println("-> no receiver of the app takes it")
        println("-> receiver ${info.name}")
        (Class.forName(info.name, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        generateSequence { shadowOf(app).nextStartedService }.toList().forEach { runService(it) }
    }

    /** Runs a service that the app has started, as Android does: created, given the intent, and destroyed once it has stopped itself (an IntentService works on its own thread meanwhile). */
    private fun runService(intent: Intent) {
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return println("-> service ${intent.component}: not in the manifest")
        println("-> service ${info.name}")
        val type = Class.forName(info.name, true, javaClass.classLoader).asSubclass(Service::class.java)
        // Started with flags 0 and start id 1.
        val controller = Robolectric.buildService(type, intent).create().startCommand(0, 1)
        val looper = shadowOf(Looper.getMainLooper())
        var spent = 0L
        // The real sleep lets an IntentService's worker thread run while the looper's clock
        // follows.
        while (!shadowOf(controller.get()).isStoppedBySelf && spent < 30_000) {
            Thread.sleep(SLICE)
            looper.idleFor(Duration.ofMillis(SLICE))
            spent += SLICE
        }
        // A service that has not stopped itself is left as it is, not destroyed.
        if (!shadowOf(controller.get()).isStoppedBySelf) return println("(the service is still working after 30 s)")
        controller.destroy()
    }

    /** A tap on the posted notification whose title or text is TEXT: it goes if it auto-cancels, and its content intent is sent as the system sends it. */
    private fun notification(target: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        // The target must equal the title or the text exactly.
        val posted = manager.activeNotifications.firstOrNull { target == title(it.notification) || target == text(it.notification) }
            ?: throw AssertionError("no notification shows \"$target\"")
        // An auto-cancel notification is removed before its intent is sent, as a tap does.
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        val content = posted.notification.contentIntent ?: return println("-> the notification has no content intent")
        println("-> ${shadowOf(content).savedIntent.toShortString(false, true, false, false)}")
        // An activity intent brings the app to the front, so the screen is no longer the home
        // screen.
        if (shadowOf(content).isActivityIntent) background = false
        content.send()
    }

    /** The device's back key, dispatched as Android does to the top window (a dialog's, else the activity's): a view that handles it may take it, else the activity's back handling runs. */
    private fun back() {
        // The last window is the top one, so a dialog gets the key before the activity.
        val root = windows().lastOrNull() ?: return println("-> the app is not on the screen")
        val time = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(time, time, action, KeyEvent.KEYCODE_BACK, 0))
    }

    /** The device's home key: the app's top activity is paused and stopped, behind the home screen. */
    private fun home() {
        // Pressing home when the app is already in the background does nothing.
        val top = task.lastOrNull()?.takeIf { !background } ?: return println("-> the app is not on the screen")
        background = true
        top.controller.pause()
        top.controller.stop()
        top.stopped = true
    }

    /** A tap on the app's icon: its task comes back to the front (the top activity restarted and resumed) if it has one, else the launcher activity starts. */
    private fun launcher() {
        val top = task.lastOrNull()
        if (top == null) {
            // With no task left, the launcher intent starts a new one.
            open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null)
            return
        }
        if (!background) return println("-> the app's task is already in front")
        background = false
        top.controller.restart()
        top.controller.resume()
        top.stopped = false
    }

    private companion object {
        /**
         * The step, in ms, of both the real sleep and the looper clock in the waiting loops.
         * LOADING marks loading views and an active camera alike, and holds settle open while
         * present.
         */
        const val SLICE = 50L
        const val LOADING = "[loading]"
    }
}
