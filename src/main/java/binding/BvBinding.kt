package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.bv. */
class BvBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root)
