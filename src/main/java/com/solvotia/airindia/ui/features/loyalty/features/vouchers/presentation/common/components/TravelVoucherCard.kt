package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGradientGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * A travel voucher card: number, cabin class and journey type, the Domestic label and the date
 * status. [onSelectClicked] (multi-selection only) adds a check box; a tap on the card goes to
 * [onItemClicked] unless the voucher is disabled.
 */
@Composable
fun TravelVoucherCard(
    onSelectClicked: ((TravelVoucherCardData?) -> Unit)?,
    onItemClicked: ((TravelVoucherCardData?) -> Unit)?,
    data: TravelVoucherCardData,
    context: Context,
) {
    val enabled = data.enabled != false
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && onItemClicked != null) { onItemClicked?.invoke(data) },
        shape = RoundedCornerShape(8.dp),
        color = aiWhite,
        shadowElevation = 1.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VoucherIconBox(icon = R.drawable.list_icon)
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = data.voucherNumber, color = aiBlack, style = AITypography.current.subTitleSN)
                    Text(
                        text = listOf(data.cabinClass, data.journeyType).filter { it.isNotEmpty() }.joinToString(" | "),
                        color = aiBlack,
                        style = AITypography.current.bodySmallSemiBold
                    )
                    if (data.isDomestic) {
                        Text(text = context.getString(R.string.domestic), color = aiBlack, style = AITypography.current.bodySmallSemiBold)
                    }
                }
                if (onSelectClicked != null) {
                    Checkbox(checked = data.isSelected, enabled = enabled, onCheckedChange = { onSelectClicked(data) })
                }
            }
            VoucherDateStatusComponent(dateStatus = data.dateStatus, color = if (enabled) aiCream else aiGradientGrey)
        }
    }
}
