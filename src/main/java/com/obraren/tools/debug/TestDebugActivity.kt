/*
 * Debug screen that inflates its layout, puts a decoded string into a text view, and looks up the
 * confirm button.
 */
package com.obraren.tools.debug

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.tools.base.R

import unnamed.StringDecoder

class TestDebugActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, or the findViewById lookups below return null and the text
        // assignment fails.
        setContentView(R.layout.activity_test_debug_my)
        findViewById<TextView>(R.id.tv_test).text = StringDecoder.decode("")
        // The declared Button type fixes the generic type that findViewById returns.
        val myButton: Button = findViewById(R.id.btn_confirm)
        myButton.setOnClickListener {
        }
    }

}
