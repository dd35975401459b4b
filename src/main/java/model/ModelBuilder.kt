package model

/** The builder of a [ParcelableModel] of type [M]; [B] is the builder itself. */
interface ModelBuilder<M : ParcelableModel, B : ModelBuilder<M, B>>
