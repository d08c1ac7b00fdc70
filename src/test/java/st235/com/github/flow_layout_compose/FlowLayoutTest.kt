/*
 * Compose UI tests that check how FlowLayout places its children. One test covers row wrapping
 * under a fixed 100dp width, the layout's height, and its width under unbounded constraints. The
 * other checks that placement is mirrored when the layout direction is right-to-left.
 */
package st235.com.github.flow_layout_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test

class FlowLayoutTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun wrapsChildrenOntoRows() {
        rule.setContent {
            FlowLayout(Modifier.width(100.dp).testTag("flow")) {
                Box(Modifier.size(40.dp, 10.dp))
                Box(Modifier.size(50.dp, 20.dp).testTag("second"))
                Box(Modifier.size(30.dp, 15.dp).testTag("third"))
            }
            FlowLayout(Modifier.wrapContentWidth(unbounded = true).testTag("unbounded")) {
                Box(Modifier.size(40.dp))
                Box(Modifier.size(150.dp))
            }
        }
        // The first child is 40 wide, and 40 + 50 = 90 fits within 100, so the second child stays
        // on row one at x = 40.
        rule.onNodeWithTag("second").assertPositionInRootIsEqualTo(40.dp, 0.dp)
        // Adding the third child would need 90 + 30 = 120 > 100, so it starts a new row at x = 0.
        // Its y of 20 is the tallest height in row one, max(10, 20).
        rule.onNodeWithTag("third").assertPositionInRootIsEqualTo(0.dp, 20.dp)
        // The height is the sum of the row heights: 20 + 15 = 35.
        rule.onNodeWithTag("flow").assertHeightIsEqualTo(35.dp)
        // With unbounded width nothing wraps, so the width is 40 + 150 = 190 on a single row.
        rule.onNodeWithTag("unbounded").assertWidthIsEqualTo(190.dp)
    }

    @Test
    fun mirrorsRowsRightToLeft() {
        rule.setContent {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                FlowLayout(Modifier.width(100.dp)) {
                    Box(Modifier.size(40.dp).testTag("child"))
                }
            }
        }
        // In RTL the child is placed from the right edge: 100 − 40 = 60.
        rule.onNodeWithTag("child").assertPositionInRootIsEqualTo(60.dp, 0.dp)
    }
}
