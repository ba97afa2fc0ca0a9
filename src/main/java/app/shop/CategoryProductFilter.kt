/*
 * Narrows a category to the products whose id appears in a list fetched from evvelinRepository. It
 * scans every category shown in categoriesAdapter, keeps the first product with each matching id,
 * and opens the category.
 */
package app.shop

import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProduct

/**
 * 从 categoriesAdapter 的全部分类中挑出 id 在仓库返回集合内的商品（去重），
 * 写入该分类的 products，然后打开分类页。
 */
internal class CategoryProductFilter(
    private val fragment: ShopFragment,
    private val category: UICategory,
) {

    suspend fun run() {
        val productIds = fragment.evvelinRepository.fetchList()
        val products = ArrayList<UIProduct>()
        fragment.categoriesAdapter?.filteredItems?.forEach { uiItem ->
            val cat = uiItem as UICategory
            val its = cat.products.iterator()
            while (its.hasNext()) {
                val productVo = its.next()
                // Duplicates are found by a linear scan of the products collected so far, so a
                // product listed under two categories is added once, from the earlier category.
                if (productIds.contains(productVo.id) && products.none { productVo1: UIProduct -> productVo1.id == productVo.id }) {
                    products.add(productVo)
                }
            }
        }
        // If categoriesAdapter or its items are null, this assigns an empty list.
        category.products = products
        fragment.openCategory(category)
    }
}
