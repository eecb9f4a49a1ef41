package com.gardenor.analytics.components

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.gardenor.analytics.R
import com.gardenor.util.compat.getServiceInfoCompat

/**
 * Registrar that keeps track of analytics components.
 *
 * It will run through the Android service manifest list looking for objects implementing the Component interface.
 * Those discovered components will be ones to get a list of components from. Alternatively, components can be
 * registered manually through registerComponent.
 */
object ComponentRegistrar {

    private val componentsByName = mutableMapOf<String, Component>()

    val allComponents: Sequence<Component>
        get() = componentsByName.values.asSequence()

    private var isDiscovered = false

    /**
     * Scan through the Android manifest for entries implementing the Component interface and add
     * those to the component registry. This will be done once per application lifecycle.
     */
    fun discoverComponents(context: Context) {
        // Discovery and registration share one lock, so a manual register cannot interleave with
        // the manifest scan.
        synchronized(componentInitMutex) {
            if (!isDiscovered) {
                context.packageManager
                    .getServiceInfoCompat(
                        ComponentName(context, ComponentDiscoveryService::class.java),
                        PackageManager.GET_META_DATA
                    ).metaData
                    .let { metaData ->
                        val componentsTag = context.getString(R.string.core_analytics_component_key)

                        // Each meta-data key is a class name; only keys whose value equals the
                        // component key string are instantiated, each needing a public no-arg
                        // constructor. A duplicate name keeps the last one seen.
                        metaData.keySet()
                            .asSequence()
                            .map { it to metaData.getString(it) }
                            .filter { (_, componentTag) -> componentsTag == componentTag }
                            .map { (clazz, _) -> Class.forName(clazz).newInstance() as Component }
                            .onEach { component -> if (component.initOnDiscovery) component.init(context) }
                            .forEach { componentsByName[it.name] = it }

                        // Set only after a successful scan, so an exception during the scan leaves
                        // discovery to be retried on the next call.
                        isDiscovered = true
                    }
            }
        }
    }

    /**
     * Register a component into the repository. Each component is only added if there is no other
     * component with the same name currently registered. This let's the component determine priority.
     *
     * @param context a context reference. can be an application reference.
     * @param component the component to register.
     *
     * @return true if registered, false, the same component (by name only) was already registered.
     */
    fun registerComponent(context: Context, component: Component): Boolean =
        synchronized(componentInitMutex) {
            // First registration wins: a second component with the same name is rejected and not
            // initialised.
            if (!componentsByName.containsKey(component.name)) {
                componentsByName[component.name] = component
                if (component.initOnDiscovery) {
                    component.init(context)
                }
                true
            } else {
                false
            }
        }

    /**
     * Removes a registered component from the repository.
     *
     * @param component component to remove
     *
     */
    fun unregisterComponent(component: Component): Boolean =
        synchronized(componentInitMutex) {
            // Matches by name only, so any component sharing that name is removed.
            componentsByName.remove(component.name) != null
        }

    /**
     * Initializes all components.
     */
    fun initComponents(context: Context) {
        // Runs outside the lock and calls init again on components already initialised on
        // discovery.
        componentsByName.values.forEach { it.init(context) }
    }

    /**
     * Unsynchronized read of the map.
     */
    fun hasComponent(name: String): Boolean {
        return componentsByName.containsKey(name)
    }

    /**
     * Get a component registered by name.
     *
     * @param name name of the component to retrieve.
     *
     * @return the component; throws when it is not registered
     */
    fun <C : Component> getComponent(name: String): C =
        @Suppress("UNCHECKED_CAST")
        (componentsByName[name] as C)

    /**
     * Get all components implementing component C.
     *
     * @return a sequence of all requested components
     */
    inline fun <reified C : Component> getComponents(): Sequence<C> {
        // Filters by runtime type, so one component can match several interfaces.
        return allComponents.filterIsInstance(C::class.java)
    }

    /**
     * Declared after the functions, but it is initialised with the object, before any method can
     * run.
     */
    private val componentInitMutex = Object()

}
