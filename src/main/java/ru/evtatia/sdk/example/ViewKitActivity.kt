/*
 * Inflates each listed kit layout through its view binding into a vertical LinearLayout and fills
 * the text views it names with sample strings. At the end it places that list in a ScrollView as
 * the screen's content. Layouts go in one of two ways: those inflated with only a parent get a
 * fresh ConstraintLayout row that is first added to the list, and the rest are attached straight
 * to the list. The call order is the order on screen. The last few layouts get no texts and show
 * only their own content.
 */
package ru.evtatia.sdk.example

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evtatia.sdk.gui.gui.databinding.ViewAlertDialogBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewEmptyListBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewEmptyStateHorizontalBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewEmptyStateVerticalActionBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewEmptyStateVerticalBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewEmptyStateVerticalTitleBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewFabBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewFormSelectBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewImageViewPagerBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewPopupBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewProgressbarBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShopCardContentBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShopCardShimmerBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShoppingCardMediumBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShoppingCardShimmerMediumBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShoppingCardShimmerSmallBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewShoppingCardSmallBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewTextInputBinding
import ru.evtatia.sdk.gui.gui.databinding.ViewToolbarBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiHeadlineSecondaryIconBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiInformerViewBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemActionBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemActionLBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemBonusBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemBonusLBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemCopyBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemDataBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemDetailBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemDetailLBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemTagProgressBinding
import ru.evtatia.sdk.gui.gui.databinding.YmGuiItemVerticalDataBinding
import ru.evtatia.sdk.gui.gui.databinding.YmTipBinding
import ru.evtatia.sdk.gui.gui.databinding.YmTipDoubleIconBinding

/**
 * The view kit's example (ru.evtatia.sdk.gui): one screen that inflates each of the kit's layouts
 * through its binding and fills its texts.
 */
class ViewKitActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Vertical orientation stacks each appended view below the previous one, since a
        // LinearLayout is horizontal by default.
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val inflater = layoutInflater
        // This is 16 dp in pixels, truncated by toInt. At density 2.0 it is 32 px and at 2.625 it
        // is 42 px, and rows use half of that (16 or 21 px) above and below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // A <merge> layout is inflated into the row it binds.
        fun row() = ConstraintLayout(this).apply { setPadding(padding, padding / 2, padding, padding / 2) }
            .also { list.addView(it, MATCH_PARENT, WRAP_CONTENT) }
        // Sets each pair's text in the order given. Any TextView or subclass is accepted, which is
        // why editText can be passed too.
        fun fill(vararg texts: Pair<TextView, String>) = texts.forEach { (view, text) -> view.text = text }

        // The two-argument inflate attaches the layout to the new row, so only its fields need
        // touching. The toolbar title is set on topBar directly instead of through fill.
        ViewToolbarBinding.inflate(inflater, row()).topBar.title = "Набор View"
        YmGuiHeadlineSecondaryIconBinding.inflate(inflater, row()).run { fill(title to "Заголовок") }
        // Passing list with true attaches the layout to the list itself, so there is no row
        // wrapper and the row padding does not apply.
        ViewAlertDialogBinding.inflate(inflater, list, true).run {
            fill(title to "Диалог", content to "Удалить карту?", buttonNegative to "Отмена", buttonPositiveAlert to "Удалить")
            // The plain positive button is hidden and buttonPositiveAlert, the one given text
            // above, is shown, whatever visibility the layout gives each by default.
            buttonPositive.visibility = View.GONE
            buttonPositiveAlert.visibility = View.VISIBLE
        }
        ViewPopupBinding.inflate(inflater, list, true).run { fill(title to "Всплывающее окно", textContent to "Текст окна", action to "Понятно", hide to "Скрыть") }
        ViewFormSelectBinding.inflate(inflater, row()).run { fill(title to "Выбор", value to "Значение") }
        // The hint is set on inputLayout, and the sample value goes into editText through fill.
        ViewTextInputBinding.inflate(inflater, row()).run {
            inputLayout.hint = "Поле ввода"
            fill(editText to "Введённый текст")
        }
        YmGuiInformerViewBinding.inflate(inflater, list, true).run { fill(message to "Информер", action to "Действие") }
        YmTipBinding.inflate(inflater, list, true).run { fill(message to "Подсказка") }
        YmTipDoubleIconBinding.inflate(inflater, list, true).run { fill(message to "Подсказка с двумя иконками") }
        YmGuiItemActionBinding.inflate(inflater, row()).run { fill(title to "Пункт с действием") }
        YmGuiItemActionLBinding.inflate(inflater, row()).run { fill(title to "Большой пункт с действием", subTitle to "Подзаголовок") }
        YmGuiItemBonusBinding.inflate(inflater, row()).run { fill(title to "Бонус") }
        YmGuiItemBonusLBinding.inflate(inflater, row()).run { fill(title to "Большой бонус", subTitle to "300 баллов") }
        YmGuiItemCopyBinding.inflate(inflater, row()).run { fill(title to "Номер счёта", value to "4081 7810") }
        YmGuiItemDataBinding.inflate(inflater, row()).run { fill(title to "Данные", value to "Значение") }
        YmGuiItemDetailBinding.inflate(inflater, row()).run { fill(title to "Подробность", value to "100 ₽") }
        // Four texts are set in one call, and each view gets exactly one text.
        YmGuiItemDetailLBinding.inflate(inflater, row()).run {
            fill(title to "Большая подробность", value to "200 ₽", subTitle to "Подзаголовок", subValue to "Подзначение")
        }
        YmGuiItemTagProgressBinding.inflate(inflater, row()).run {
            fill(title to "Прогресс", subTitle to "Половина пути", tag to "Метка")
            // Sets progress to 50 on the bar's own scale, separately from its texts.
            progress.progress = 50
        }
        YmGuiItemVerticalDataBinding.inflate(inflater, row()).run { fill(title to "Вертикальные данные", value to "Значение") }
        ViewEmptyListBinding.inflate(inflater, list, true).run {
            fill(emptyTitle to "Пустой список", emptyDescription to "Здесь пока ничего нет", emptyAction to "Обновить")
        }
        ViewEmptyStateHorizontalBinding.inflate(inflater, list, true).run { fill(emptyText to "Пусто (в строку)") }
        ViewEmptyStateVerticalBinding.inflate(inflater, list, true).run { fill(emptyText to "Пусто (в столбец)") }
        ViewEmptyStateVerticalActionBinding.inflate(inflater, list, true).run { fill(emptyText to "Пусто, с действием", emptyAction to "Добавить") }
        ViewEmptyStateVerticalTitleBinding.inflate(inflater, list, true).run { fill(emptyTitle to "Пусто", emptyText to "С заголовком") }
        ViewShoppingCardSmallBinding.inflate(inflater, list, true).run { fill(shoppingCardTitle to "Маленькая карточка") }
        // The second fill call adds the three sticker texts to the same binding, and splitting
        // them across two calls changes nothing.
        ViewShoppingCardMediumBinding.inflate(inflater, list, true).run {
            fill(valueTextView to "1 990 ₽", titleTextView to "Карточка товара", advertisingTextView to "Реклама")
            fill(offerStickerView to "Скидка", percentStickerView to "−10%", creditStickerView to "В кредит")
        }
        // From here on, layouts are only inflated and attached. Their bindings are dropped, and
        // each shows whatever its layout holds.
        ViewShopCardContentBinding.inflate(inflater, list, true)
        ViewShopCardShimmerBinding.inflate(inflater, list, true)
        ViewShoppingCardShimmerSmallBinding.inflate(inflater, list, true)
        ViewShoppingCardShimmerMediumBinding.inflate(inflater, list, true)
        ViewImageViewPagerBinding.inflate(inflater, list, true)
        ViewProgressbarBinding.inflate(inflater, list, true)
        ViewFabBinding.inflate(inflater, list, true)
        // ScrollView takes a single direct child, so the whole list goes in as one. It becomes the
        // content only after every row has been added.
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
