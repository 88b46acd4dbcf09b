<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de reversiones</h2>
<form id="f">
	<p><label>Empresa</label><select name="idEmpresa" onchange="segmentos()"><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento"><option value=""></option><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select></p>
	<p><label>Cliente (criterio)</label><select name="selectCliente"><option value=""></option><c:forEach items="${criterioBusquedaCliente}" var="c"><option value="${c}">${c}</option></c:forEach></select> <input name="textCliente"></p>
	<p><label>Estado</label><select name="idEstado"><option value=""></option><c:forEach items="${estados}" var="e"><option value="${e}">${e}</option></c:forEach></select>
		<label>Motivo</label><select name="idMotivo"><option value=""></option><c:forEach items="${motivos}" var="m"><option value="${m.idMotivoDescobro}">${m.descripcion}</option></c:forEach></select></p>
	<p><label>Id de reversi&oacute;n</label><input name="idOperacionReversion"> <label>Id de operaci&oacute;n del cobro</label><input name="idOpCobro"></p>
	<p><label>Fecha desde (dd/mm/aaaa)</label><input name="fechaDesde"> <label>hasta</label><input name="fechaHasta"></p>
	<button type="button" onclick="buscar()">Buscar</button>
</form>
<pre id="errores" class="error"></pre>
<form id="rev" method="post" action="${ctx}/revertir"><input type="hidden" name="idsReversion"></form>
<table id="t"></table>
<button type="button" onclick="revertir()">Revertir</button>
<script>
/* Segmentos de la empresa elegida */
function segmentos() {
	var f = document.getElementById('f');
	fetch('${ctx}/configuracion-cobro/buscarSegmentos?idEmpresa=' + encodeURIComponent(f.idEmpresa.value), { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		f.idSegmento.innerHTML = '<option value=""></option>' + l.map(function (o) { return '<option value="' + o.value + '">' + o.text + '</option>'; }).join('');
	});
}
segmentos();
function buscar() {
	shivaJson('descobro-busqueda/buscar-descobros', shivaForm(document.getElementById('f'))).then(function (r) {
		document.getElementById('errores').textContent = (r.errores || []).map(function (e) { return e.descripcionError; }).join('\n');
		var l = r.aaData || [], t = '<tr><th>Reversi&oacute;n</th><th>Cobro</th><th>Empresa</th><th>Segmento</th><th>Analista</th><th>Estado</th><th></th></tr>';
		l.forEach(function (d) {
			var q = '?idDescobro=' + d.idDescobro;
			t += '<tr><td>' + (d.reversionHabilitada ? '<input type="checkbox" name="idRev" value="' + d.idDescobro + '"> ' : '') + d.idOperacionDescobro + '</td><td>' + d.idOperacionCobro + '</td><td>' + d.idEmpresa + '</td><td>' + d.idSegmento + '</td><td>' + d.nombreAnalista + '</td><td>' + d.descripcionEstado
				+ '</td><td><a href="${ctx}/descobros-reversion-detalle' + q + '">Detalle</a> <a href="${ctx}/descobros-configuracion-edicion' + q + '">Editar</a> ' + (d.estado === 'DES_PENDIENTE_CONFIRMACION_MANUAL' ? '<a href="${ctx}/descobros-confirmacion-aplicacion-manual' + q + '">Confirmar aplicaci&oacute;n manual</a> ' : '') + '<a href="${ctx}/descobro-historial' + q + '&idOperacionDescobro=' + d.idOperacionDescobro + '">Historial</a> <a href="${ctx}/descobro-anulacion' + q + '&idEstado=' + d.estado + '&idOperacionDescobro=' + d.idOperacionDescobro + '">Anular</a></td></tr>';
		});
		document.getElementById('t').innerHTML = l.length ? t : '<tr><td>No se encontraron reversiones.</td></tr>';
	});
}
/* Reintenta las reversiones en error marcadas */
function revertir() {
	var ids = []; document.querySelectorAll('input[name=idRev]:checked').forEach(function (c) { ids.push(c.value); });
	if (!ids.length) { document.getElementById('errores').textContent = 'Debe marcar al menos una reversi\u00f3n en error'; return; }
	var f = document.getElementById('rev'); f.idsReversion.value = ids.join(','); f.submit();
}
<c:if test="${volviendoABusqueda}">buscar();</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
