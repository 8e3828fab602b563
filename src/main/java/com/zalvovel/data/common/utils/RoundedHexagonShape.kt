/*
 * Builds a Compose shape: a regular hexagon centered in the layout and sized to its shorter side,
 * with each corner cut back by radius times the circumradius and rounded by a quadratic curve
 * through the vertex.
 */
package com.zalvovel.data.common.utils

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

fun roundedHexagonShape(radius: Float = 0.15f): GenericShape {
    return GenericShape { size, _ ->
        // Distance from the center to each vertex, and how far each corner is cut back for rounding
        val hexRadius = min(size.width, size.height) / 2f
        val r = hexRadius * radius

        val cx = size.width / 2f
        val cy = size.height / 2f

        val hexPath = Path()
        // androidPath is hexPath's underlying platform path, so calls on either one build the same
        // path.
        val androidPath = hexPath.asAndroidPath()

        // Vertices in 60 degree steps, starting at -30 degrees
        val nodes = (0 until 6).map {
            val angle = Math.toRadians((it * 60 - 30).toDouble())
            Pair(
                (cos(angle) * hexRadius + cx).toFloat(),
                (sin(angle) * hexRadius + cy).toFloat()
            )
        }

        for (i in nodes.indices) {
            val ip = nodes[(i + 5) % 6]
            val inn = nodes[i]
            val ip1 = nodes[(i + 1) % 6]

            val vAx = inn.first - ip.first
            val vAy = inn.second - ip.second
            val vBx = ip1.first - inn.first
            val vBy = ip1.second - inn.second

            val lenA = sqrt(vAy * vAy + vAx * vAx)
            val lenB = sqrt(vBy * vBy + vBx * vBx)

            // Start lies r back along the incoming edge and end lies r forward along the outgoing
            // one; with a 200 by 200 size and radius 0.15, r is 15 on each 100-long side.
            val startX = inn.first - vAx / lenA * r
            val startY = inn.second - vAy / lenA * r
            val endX = vBx / lenB * r + inn.first
            val endY = vBy / lenB * r + inn.second

            if (i == 0) {
                androidPath.moveTo(startX, startY)
            } else {
                hexPath.lineTo(startX, startY)
            }

            androidPath.quadTo(inn.first, inn.second, endX, endY)
        }

        // Closing draws the last straight edge back to the first corner's start.
        androidPath.close()

        addPath(hexPath)
    }
}
