/*
 * Wraps calls on the given QIPActivity in lambdas, so each call runs only when the lambda is
 * invoked.
 */
package qip

import au.com.dortelio.ui.qip.QIPActivity

fun supplier0(page: QIPActivity): () -> Any?
{
	return {
		page.j()
	}
}

fun supplier1(page: QIPActivity): () -> Any?
{
	return {
		page.z()
	}
}

fun extrasSupplier(page: QIPActivity): () -> Any?
{
	return {
		page.q()
	}
}
