/*
 * Checks under Robolectric that every int constant in the app's R classes and in two library R
 * classes equals the id that the resource table gives the same name.
 */
package com.cn.valtabex.yomi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every field of the committed R classes whose resource exists must carry that resource's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RIdsTest {
    @Test
    fun committedIdsNameTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (r in listOf(R::class.java, androidx.recyclerview.R::class.java, com.yy.mobile.rollingtextview.R::class.java)) {
            // styleable is skipped because its fields are attribute indexes, not resource ids.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                    // A field such as Theme_AppCompat can name the resource Theme.AppCompat, so
                    // both spellings are tried; distinct drops the copy when there is no
                    // underscore.
                    val names = listOf(field.name, field.name.replace('_', '.')).distinct()
                    val name = names.firstOrNull { res.getIdentifier(it, type.simpleName, "com.cn.valtabex.yomi") != 0 } ?: continue
                    assertEquals("${type.simpleName}/$name", res.getIdentifier(name, type.simpleName, "com.cn.valtabex.yomi"), field.getInt(null))
                    checked++
                }
            }
        }
        // This fails a run that matched no field at all.
        assertTrue(checked > 0)
    }
}
