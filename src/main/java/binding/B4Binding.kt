package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.b4. */
class B4Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root)
