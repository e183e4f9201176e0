/*
 * Feeds a RecyclerView from items, one row per CleanItem. Each bind shows either the spinning
 * loader or the state toggle, depending on isScanning. A tap on the toggle flips the item's
 * isSelected, redraws that row and tells the listener. Callers fill items and call notify
 * themselves, and must set rotateAnimation first.
 */
package adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.phone.speed.appmanager.R
import model.CleanItem

/**
 * Lists the junk categories: title, size, a spinning mark while the category is scanned, then a
 * toggle that picks or unpicks it.
 */
class JunkAdapter(private val listener: SelectionListener) : RecyclerView.Adapter<JunkAdapter.ViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged()
    }

    /**
     * Must be assigned before any scanning row binds, or reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rotateAnimation: Animation
    val items: MutableList<CleanItem> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val size: TextView = view.findViewById(R.id.tv_size)
        val loading: ImageView = view.findViewById(R.id.iv_loading)
        val state: ImageView = view.findViewById(R.id.iv_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_junk, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.type.title
        holder.size.text = Formatter.formatFileSize(holder.itemView.context, item.size)
        if (item.isScanning) {
            holder.state.visibility = View.GONE
            holder.loading.visibility = View.VISIBLE
            holder.loading.startAnimation(rotateAnimation)
        } else {
            // A recycled holder may still be running the rotation from a scanning row, so the
            // rotation is stopped before the loader hides.
            holder.loading.clearAnimation()
            holder.loading.visibility = View.GONE
            holder.state.visibility = View.VISIBLE
        }
        holder.state.isSelected = item.isSelected
        holder.state.setOnClickListener {
            item.isSelected = !item.isSelected
            // Rebinding the row redraws the toggle's selected state; the listener runs after the
            // flag flips, so it reads the new value.
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onSelectionChanged()
        }
    }
}
