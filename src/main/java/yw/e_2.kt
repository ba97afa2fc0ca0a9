package yw

/** The serializer of an object (a singleton); [a] are its class annotations. */
class e_2(@JvmField val a: List<Annotation>)
