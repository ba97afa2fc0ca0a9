package app.shop

/**
 * The category page that a ProductFilterDialog filters: the filtered and sorted products of its
 * category go to its adapter.
 */
class CategoryHolder(val fragment: ShopCategoryFragment)
