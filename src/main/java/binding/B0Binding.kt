package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.b0. */
class B0Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root)
