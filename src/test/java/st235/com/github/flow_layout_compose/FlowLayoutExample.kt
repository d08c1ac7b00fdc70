/*
 * Opens a desktop window that lays out each word of a sentence as a tinted text chip inside
 * FlowLayout, so resizing the window shows chips wrapping onto new rows.
 */
package st235.com.github.flow_layout_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.singleWindowApplication

fun main() = singleWindowApplication(title = "FlowLayout") {
    FlowLayout(Modifier.padding(16.dp)) {
        "Chips of FlowLayout wrap onto new rows as the window is resized".split(" ").forEach {
            // Padding before background leaves a 4dp untinted gap around each chip, and the inner
            // 16dp sits inside the tint.
            BasicText(it, Modifier.padding(4.dp).background(Color(0xFFDDEEFF)).padding(16.dp))
        }
    }
}
