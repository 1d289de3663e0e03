package app.monitor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proxy.ProxyType
import app.proxy2.SectionKey
import com.boardgames.bd.mtproto.R
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity

/** The tour's request to bring a section forward: opens it and scrolls its header to the top. */
class TourListener(private val activity: VlessMonitorActivity, private val kind: Int) : (ProxyType, String) -> Unit {
    override fun invoke(protocolType: ProxyType, listTag: String) {
        val key = SectionKey(protocolType, listTag)
        activity.adapter.expand(key)
        val list = activity.findViewById<RecyclerView>(R.id.vlessMonitorList)
        list.post {
            val position = activity.adapter.positionOf(key)
            if (position >= 0) (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }
}
