/*
 * Pairs a category's type number with one fixed mipmap icon, so every category gets the same icon
 * whatever its type.
 */
package category

import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory

/** The icon shown beside a category of an app's files: the file icon the lists use. */
class CategoryIcon(category: ProfessionalCategory) {
    @JvmField
    val type: Int = category.type

    @JvmField
    val iconRes: Int = R.mipmap.b2
}
