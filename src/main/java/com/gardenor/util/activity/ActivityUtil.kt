package com.gardenor.util.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * Generic form of the fragment launcher: A is resolved at the call site, so no KClass needs to be
 * passed.
 */
inline fun <reified A : Activity> Fragment.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    intentActions: Intent.() -> Intent = { this }
) {
    // requireContext() throws when the fragment is not attached, so this must be called only
    // between onAttach and onDetach.
    startActivity(
        intent = requireContext().intent(clazz = A::class, bundle = bundle).intentActions(),
        options = options,
        requestCode = requestCode
    )
}

inline fun <reified A : Activity> Fragment.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    intentActions: Intent.() -> Intent = { this }
) {
    startActivity(requireContext().intent(A::class, bundle).intentActions(), options)
}

/**
 * Helper with Reified Type Parameters.
 * @see startActivity
 */
inline fun <reified A : Activity> Activity.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    newTask: Boolean = false,
    finish: Boolean = false,
    crossinline intentActions: Intent.() -> Intent = { this }
) {
    startActivity(
        intent = intent(clazz = A::class, bundle = bundle)
                .run {
                    if (newTask) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }
                .intentActions(),
        options = options,
        requestCode = requestCode,
        finish = finish
    )
}

/**
 * Helper with Reified Type Parameters.
 * @see startActivity
 */
inline fun <reified A : Activity> Activity.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    newTask: Boolean = false,
    finish: Boolean = false,
    crossinline intentActions: Intent.() -> Intent = { this }
) {
    startActivity(
        intent = intent(clazz = A::class, bundle = bundle)
                .run {
                    if (newTask) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }
                .intentActions(),
        options = options,
        finish = finish
    )
}

/**
 * Helper for [startActivity] implementation.
 *
 * @see startActivity
 */
fun <A : Activity> Fragment.startActivity(
    clazz: KClass<A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    intentActions: Intent.() -> Intent = { this }
) {
    startActivity(
        intent = requireContext().intent(clazz = clazz, bundle = bundle)
                .intentActions(),
        options = options,
        requestCode = requestCode
    )
}

/**
 * Helper for [startActivity] implementation.
 *
 * @see startActivity
 */
fun <A : Activity> Fragment.startActivity(
    clazz: KClass<A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    intentActions: Intent.() -> Intent = { this }
) {
    startActivity(requireContext().intent(clazz, bundle).intentActions(),
        options)
}

/**
 * Create an Intent with a batch of extras from a Bundle.
 *
 * @param bundle The initial parameters
 */
fun Context.intent(clazz: KClass<out Activity>, bundle: Bundle = Bundle()) =
    Intent(this, clazz.java)
        .putExtras(bundle)

/**
 * Helper for [startActivity] implementation.
 *
 * @see startActivity
 */
fun <A : Activity> Activity.startActivity(
    clazz: KClass<A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    newTask: Boolean = false,
    finish: Boolean = false,
    intentActions: Intent.() -> Intent = { this }
) {
    // Adds to the flags already on the intent rather than replacing them, so flags set by the
    // caller inside intentActions afterwards are kept on top of these.
    startActivity(
        intent = intent(clazz = clazz, bundle = bundle)
                .run {
                    if (newTask) {
                        // CLEAR_TASK only takes effect together with NEW_TASK: the target becomes
                        // the root of a fresh task and every activity already in that task is
                        // removed.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }
                .intentActions(),
        options = options,
        requestCode = requestCode,
        finish = finish
    )
}

/**
 * Helper for [startActivity] implementation.
 *
 * @see startActivity
 */
fun <A : Activity> Activity.startActivity(
    clazz: KClass<A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    newTask: Boolean = false,
    finish: Boolean = false,
    intentActions: Intent.() -> Intent = { this }
) {
    startActivity(
        intent = intent(clazz = clazz, bundle = bundle)
                .run {
                    if (newTask) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }
                .intentActions(),
        options = options,
        finish = finish
    )
}

/**
 * Launch the [Intent] from this [Activity] with an optional [options] and [finish] the current
 * android activity.
 *
 * @param intent the android intent to open an activity
 * @param options additional options for how the Activity should be started
 * @param finish whether the current activity should be finished
 */
fun Activity.startActivity(
    intent: Intent,
    options: Bundle? = null,
    requestCode: Int? = null,
    finish: Boolean = false
) {
    when {
        // A null requestCode means no result is expected; any non-null value, including zero, goes
        // through startActivityForResult.
        requestCode == null -> startActivity(intent, options)
        else -> startActivityForResult(intent, requestCode, options)
    }
    // finish() runs after the launch call returns, so the new activity is already requested when
    // this one starts closing; with a requestCode the result then has no live caller to reach.
    if (finish) {
        finish()
    }
}

/**
 * Launch the [Intent] from this [Activity] with an optional [options] and [finish] the current
 * android activity.
 *
 * @param intent the android intent to open an activity
 * @param options additional options for how the Activity should be started
 * @param finish whether the current activity should be finished
 */
fun Activity.startActivity(
    intent: Intent,
    options: Bundle? = null,
    finish: Boolean = false
) {
    startActivity(intent, options)
    if (finish) {
        finish()
    }
}

/**
 * Launch the [Intent] from this [Fragment] with an optional [options] and [requestCode]
 * to get a result back.
 *
 * @param intent the android intent to open an activity
 * @param options additional options for how the Activity should be started
 */
fun Fragment.startActivity(
    intent: Intent,
    options: Bundle? = null,
    requestCode: Int? = null
) {
    when {
        // The fragment variant routes the result to the fragment's own onActivityResult, not to
        // the host activity's.
        requestCode == null -> startActivity(intent, options)
        else -> startActivityForResult(intent, requestCode, options)
    }
}

/**
 * @see intent
 */
inline fun <reified A : Activity> Context.intent(
    bundle: Bundle = Bundle(),
    uri: Uri? = null
) = Intent(this, A::class.java)
    .putExtras(bundle)
    .setData(uri)

/**
 * @see intent
 */
inline fun <reified A : Activity> Fragment.intent(
    bundle: Bundle = Bundle(),
    uri: Uri? = null
) = Intent(requireContext(), A::class.java)
    .putExtras(bundle)
    .setData(uri)

/**
 * [Activity.isFinishing] or [Activity.isDestroyed] returns true if this Activity is in the process of getting finished or is destroyed and therefore
 * should not be accessed anymore.
 */
fun Activity?.isExploitable(): Boolean =
    when (this) {
        // A null activity counts as not usable, so callers can pass a possibly absent reference
        // without a separate null check.
        null -> false
        else -> !isDestroyed && !isFinishing
    }

/**
 * Delegate for properties to hold extra values during object lifecycle
 *
 * @param key The custom key to use instead of the property name by default
 */
inline fun <reified T> extra(key: String? = null): ReadOnlyProperty<Activity, T?> = ExtraDelegate(key)
