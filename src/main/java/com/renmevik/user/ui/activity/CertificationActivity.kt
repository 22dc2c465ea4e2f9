/*
 * Displays a title and a block of text passed in by the caller: actionStart packs both strings
 * into the launching intent under private keys, and onCreate sets the layout before initData reads
 * them back, so the views exist when they are filled.
 */
package com.renmevik.user.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renmevik.user.R
import kotlinx.android.synthetic.main.activity_certification.*
import org.jetbrains.anko.startActivity

class CertificationActivity :AppCompatActivity(){

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"

        fun actionStart(context: Context, title:String,  content:String) {
            context.startActivity<CertificationActivity>(
                TITLE to title,
                CONTENT to content
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certification)
        initData()
    }

    private fun initData() {
        val title = intent.getStringExtra(TITLE)
        val content = intent.getStringExtra(CONTENT)
        // A missing title falls back to an empty string.
        header.setTitleText(title ?: "")
        tvText.text = content
    }

}
