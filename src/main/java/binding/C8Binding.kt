package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c8. */
class C8Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root)
