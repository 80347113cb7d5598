/*
 * Reads each generated data-binding mapper's private tag-to-layout map by reflection and inflates
 * every layout through DataBindingUtil. It then checks that each binding is the Impl class named
 * after its layout. For each binding, it reads the generated superclass's class file with ASM to
 * find the fields marked androidx.annotation.NonNull, which runtime reflection cannot see, and
 * asserts inflation set each of them. Totals over both mappers must equal the layout count and
 * exceed a floor of bound views.
 */
package com.tornebex.weather.live.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalix.navigation.page.FlySupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.FieldVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the app's mappers own inflates through DataBindingUtil into its Impl, with its @NonNull views set. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsImplWithItsNonNullViews() {
        // A real activity gives the inflater a themed context. Views are inflated against a
        // throwaway FrameLayout parent without being attached to it.
        val activity = Robolectric.buildActivity(FlySupportActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val mappers = listOf(com.tornebex.weather.live.DataBinderMapperImpl::class.java, com.tornebex.gromore.DataBinderMapperImpl::class.java)
        var count = 0
        var views = 0
        for (mapper in mappers) {
            for ((tag, layoutId) in layouts(mapper)) {
                // For example, the tag "layout/fragment_weather_0" gives fragment_weather, so the
                // expected class is FragmentWeatherBindingImpl in the mapper's package.
                val name = tag.removePrefix("layout/").removeSuffix("_0")
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(activity), false)
                val impl = mapper.`package`!!.name + ".databinding." +
                    name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                assertEquals(name, impl, binding?.javaClass?.name)
                // The Impl's superclass is the generated binding class, and that is where the view
                // fields are declared.
                val declared = binding!!.javaClass.superclass
                for (field in nonNullFields(declared)) {
                    assertNotNull("$name: ${declared.simpleName}.$field", declared.getField(field).get(binding))
                    views++
                }
                count++
            }
        }
        // 72 is the number of layouts across both mappers, so adding or removing a layout changes
        // it.
        assertEquals(72, count)
        assertTrue(views > 400)
    }

    /** The mapper's tag-to-layout table ("layout/<name>_0" to R.layout id). */
    @Suppress("UNCHECKED_CAST")
    private fun layouts(mapper: Class<*>): Map<String, Int> =
        Class.forName(mapper.name + "\$InnerLayoutIdLookup").getDeclaredField("sKeys")
            .apply { isAccessible = true }.get(null) as Map<String, Int>

    /** The fields the class declares with androidx.annotation.NonNull (kept only in the class file). */
    private fun nonNullFields(cls: Class<*>): List<String> {
        val fields = ArrayList<String>()
        val bytes = cls.getResourceAsStream("/" + cls.name.replace('.', '/') + ".class")!!.use { it.readBytes() }
        ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9) {
            override fun visitField(access: Int, name: String, descriptor: String, signature: String?, value: Any?) =
                object : FieldVisitor(Opcodes.ASM9) {
                    override fun visitAnnotation(annotation: String, visible: Boolean): AnnotationVisitor? {
                        // SKIP_CODE skips only method bodies, so field annotations are still
                        // visited. The field name comes from the enclosing visitField call.
                        if (annotation == "Landroidx/annotation/NonNull;") fields += name
                        return null
                    }
                }
        }, ClassReader.SKIP_CODE)
        return fields
    }
}
