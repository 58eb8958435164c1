/*
 * Lists the device's audio files from MediaStore in a RecyclerView, or shows an empty panel with a
 * permission prompt when read access is missing. onViewCreated sets up the list and click
 * listeners, then checks the access that applies to the running API level. It passes the result to
 * loadLocalMusic, which clears and refills the shared musicList the adapter was built with.
 * loadLocalMusic is public, so it can be called again to rescan. Song clicks, the image and the
 * permission text go to listener classes built with this fragment.
 */
package com.qg.music.wanneng.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qg.music.wanneng.adapter.MusicListAdapterK
import com.qg.music.wanneng.base.BaseFragmentK
import com.qg.music.wanneng.bean.MusicBean
import com.qg.music.wanneng.databinding.FragmentLocalMusicBinding
import app.listeners.LocalMusicAdClickListener
import app.listeners.LocalMusicPermissionClickListener
import app.listeners.LocalPlayAction

class LocalMusicFragment : BaseFragmentK() {
    lateinit var binding: FragmentLocalMusicBinding
    lateinit var adapter: MusicListAdapterK

    /**
     * The adapter is given this same list object, so it has to be cleared and refilled in place,
     * never replaced.
     */
    @JvmField
    var musicList = mutableListOf<MusicBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocalMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvMusic.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter must exist before loadLocalMusic runs at the end of onViewCreated.
        adapter  = MusicListAdapterK(musicList)
        adapter.onMusicClick = LocalPlayAction(this)
        binding.rvMusic.adapter = adapter
        binding.imageView.setOnClickListener(LocalMusicAdClickListener(this))
        binding.tvPermission.setOnClickListener(LocalMusicPermissionClickListener(this))

        // On API 33 and above, access counts as granted only when READ_MEDIA_AUDIO is held;
        // below 33, READ_EXTERNAL_STORAGE alone decides.
        val askPermission = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED){
                    true
                } else{
                    false
                }
            }else{
                if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    true
                }else{
                    false
                }
            }
        loadLocalMusic(!askPermission)
    }

    fun loadLocalMusic(permitted : Boolean){
        // Without permission, the empty panel shows and the list hides, and nothing else changes,
        // so the permission prompt stays visible.
        binding.llEmpty.visibility = if (permitted) View.GONE else View.VISIBLE
        binding.rvMusic.visibility = if(permitted) View.VISIBLE else View.GONE
        if(permitted){
            musicList.clear()
            // A null projection, selection and sort order fetch every column of every audio row,
            // in the provider's default order.
            val cursor = requireContext().contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null
            )
            // A null cursor leaves the list empty, which makes the check below show the empty
            // panel.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Every field, duration and id included, is read as a string.
                    // getColumnIndexOrThrow throws if the provider lacks a column.
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    val artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    val id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    // Rows with a null duration are skipped. For example, three rows with one null
                    // duration give two entries.
                    if(duration != null){
                        Log.d("zyz", "getMusic:title $title")
                        Log.d("zyz", "getMusic:DISPLAY_NAME $displayName")
                        Log.d("zyz", "getMusic:data $data")
                        Log.d("zyz", "getMusic:duration $duration")
                        Log.d("zyz", "getMusic:artist $artist")
                        Log.d("zyz", "getMusic:artist $id")
                        musicList.add(MusicBean().apply {
                            this.id = id
                            muTitle = title
                            audioUrl = data
                            signer = artist
                            this.duration = duration
                            muDesc = displayName
                        })
                    }
                }
                cursor.close()
            }
            // Once permission is held, the empty panel comes back only if the scan found nothing.
            // Its title switches to the no-music message, and the permission prompt is hidden.
            binding.llEmpty.visibility = if(musicList.isNotEmpty())View.GONE else View.VISIBLE
            binding.titleTextView.text = "暂无扫描到本地音乐"
            binding.tvPermission.visibility = View.GONE
        }
    }

}
