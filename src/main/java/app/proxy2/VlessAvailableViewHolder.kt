package app.proxy2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.boardgames.bd.mtproto.R

/** Row of a client to get from the store: icon (or placeholder), label and the install hint. */
class VlessAvailableViewHolder(@JvmField val adapter: VlessListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val icon: ImageView = view.findViewById(R.id.vlessClientIcon)
    @JvmField val label: TextView = view.findViewById(R.id.vlessClientName)
    @JvmField val installHint: View = view.findViewById(R.id.vlessClientSubtitle)
}
