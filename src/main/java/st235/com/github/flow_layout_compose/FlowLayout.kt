/*
 * Lays out its children from left to right, moving to a new row when the next child would extend
 * past the maximum width, much as text wraps. Measuring makes two passes over the same placeables.
 * The first pass adds up row heights to size the layout, and the placement block repeats the same
 * wrapping test to position each child, so the two loops must stay identical. Each row is as tall
 * as its tallest child.
 */
package st235.com.github.flow_layout_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun FlowLayout(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                val placeables = measurables.map { measurable ->
                    val placeableConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                    measurable.measure(placeableConstraints)
                }

                // Track the current row's width and height and the height of the completed rows.
                var currentRowWidth = 0
                var currentRowHeight = 0
                var height = 0

                // Example with maxWidth 100 and child widths 60, 50 and 30: 60 fits, then
                // 60+50=110 wraps, then 50+30=80 stays on the second row.
                placeables.forEach { placeable ->
                    if (currentRowWidth + placeable.width > constraints.maxWidth) {
                        // We're measuring a new row. Increase the total height and reset row width
                        // and height.
                        height += currentRowHeight
                        currentRowHeight = 0
                        currentRowWidth = 0
                    }
                    currentRowWidth += placeable.width
                    currentRowHeight = max(currentRowHeight, placeable.height)
                }

                // The loop never adds the last row's height, so it is added here. With unbounded
                // width no child wraps, and the width is the sum of the single row.
                return layout(if (constraints.hasBoundedWidth) constraints.maxWidth else currentRowWidth, height + currentRowHeight) {
                    // Layout children based on available width
                    currentRowWidth = 0
                    currentRowHeight = 0
                    height = 0
                    placeables.forEach { placeable ->
                        if (currentRowWidth + placeable.width > constraints.maxWidth) {
                            // Start a new row below the previous one and reset row width
                            // and height.
                            height += currentRowHeight
                            currentRowHeight = 0
                            currentRowWidth = 0
                        }
                        // placeRelative mirrors the x offset in right-to-left layouts.
                        placeable.placeRelative(currentRowWidth, height)
                        currentRowWidth += placeable.width
                        currentRowHeight = max(currentRowHeight, placeable.height)
                    }
                }
            }
        }
    )
}
