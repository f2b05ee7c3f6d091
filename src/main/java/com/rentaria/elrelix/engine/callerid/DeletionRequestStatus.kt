package com.rentaria.elrelix.engine.callerid

/**
 * Statut d'une demande de suppression
 */
enum class DeletionRequestStatus {
    /**
     * Reordering these entries changes their ordinal() values and compareTo order.
     */
    PENDING,        // En attente de traitement
    PROCESSING,     // En cours de traitement
    COMPLETED,      // Terminé
    OVERDUE,        // En retard
    CANCELLED       // Annulé
}
